/*
 * Collector adapter that turns each EngineAccountState into a NewsletterSignUpState and forwards
 * it downstream.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.FlowCollector

class SpecialFlowMapEmitter<T>(private val collector: FlowCollector<NewsletterSignUpState>):
    FlowCollector<EngineAccountState> {
    override suspend fun emit(value: EngineAccountState) {
        // Only the marketing opt-in flag and the email are copied.
        val state = NewsletterSignUpState(value.properties.receiveEmailMarketing, value.properties.email)
        collector.emit(state)
    }
}
