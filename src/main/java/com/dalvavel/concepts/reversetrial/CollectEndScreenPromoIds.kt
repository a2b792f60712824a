/*
 * A flow of promo ids taken from the input states. It does nothing until collected, and each
 * collection runs the upstream again.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectEndScreenPromoIds(
    private val upstream: Flow<ReverseTrialAnalytics.InputState>,
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>,
    ) = upstream.collect(CollectEndScreenPromoIdsCollector(collector))
}
