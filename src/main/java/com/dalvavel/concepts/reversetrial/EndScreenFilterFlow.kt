package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the (slot, dismissed, promo id) values whose end screen was dismissed.
 */
class EndScreenFilterFlow(
    private val source: Flow<Triple<InterstitialViewModel.Slot?, Boolean, String>>
) : Flow<Triple<InterstitialViewModel.Slot?, Boolean, String>> {
    /**
     * Nothing runs until collected. Each collection starts its own collect on source through a new
     * filter collector.
     */
    override suspend fun collect(collector: FlowCollector<Triple<InterstitialViewModel.Slot?, Boolean, String>>) {
        source.collect(EndScreenFilterCollector(collector))
    }
}
