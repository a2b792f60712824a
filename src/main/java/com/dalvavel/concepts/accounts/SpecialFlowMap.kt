/*
 * Cold flow that maps EngineAccountState to NewsletterSignUpState via SpecialFlowMapEmitter, which
 * builds each state from account properties.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFlowMap(private val upstream: Flow<EngineAccountState>): Flow<NewsletterSignUpState> {
    override suspend fun collect(collector: FlowCollector<NewsletterSignUpState>) {
        upstream.collect(SpecialFlowMapEmitter<NewsletterSignUpState>(collector))
    }

}
