/*
 * Forwards each input state's reverse trial promo id downstream and drops states where the id is
 * null, so downstream only receives real ids.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.FlowCollector

class CollectEndScreenPromoIdsCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ReverseTrialAnalytics.InputState> {
    override suspend fun emit(
        value: ReverseTrialAnalytics.InputState,
    ) {
        val promoId = value.reverseTrialPromoId
        if (promoId != null) collector.emit(promoId)
    }
}
