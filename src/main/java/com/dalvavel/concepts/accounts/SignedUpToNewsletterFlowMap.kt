/*
 * Cold flow that turns EngineAccountState values into NewsletterSignUpState through an emitter
 * wrapping the downstream collector.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignedUpToNewsletterFlowMap(private val upstream: Flow<EngineAccountState>): Flow<NewsletterSignUpState> {
    override suspend fun collect(collector: FlowCollector<NewsletterSignUpState>) {
        // Each collect starts a new upstream collection.
        upstream.collect(SignedUpToNewsletterFlowMapEmitter(collector))
    }

}
