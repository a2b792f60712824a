package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns (promo id, end screen state) pairs into (slot, dismissed, promo id) values.
 */
class EndScreenMapFlow(
    private val source: Flow<Pair<String, ReverseTrialEndViewModel.State>>
) : Flow<Triple<InterstitialViewModel.Slot?, Boolean, String>> {
    /**
     * Nothing runs until collected. Each collection starts its own collect on source through a new
     * mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Triple<InterstitialViewModel.Slot?, Boolean, String>>) {
        source.collect(EndScreenMapCollector(collector))
    }
}
