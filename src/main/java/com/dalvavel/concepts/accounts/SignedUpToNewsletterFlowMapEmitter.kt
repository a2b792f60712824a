package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector SignedUpToNewsletterFlowMap puts between the engine state and its downstream: each
 * engine state becomes the account's newsletter state (its email-marketing flag and email).
 */
class SignedUpToNewsletterFlowMapEmitter(
    private val downstream: FlowCollector<NewsletterSignUpState>
) : FlowCollector<EngineAccountState> {
    override suspend fun emit(value: EngineAccountState) {
        downstream.emit(
            NewsletterSignUpState(
                signedUp = value.properties.receiveEmailMarketing,
                email = value.properties.email,
            )
        )
    }
}
