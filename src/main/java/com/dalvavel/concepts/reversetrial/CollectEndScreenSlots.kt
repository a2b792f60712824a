package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream so every collection passes its pairs through CollectEndScreenSlotsCollector;
 * nothing runs until collected.
 */
class CollectEndScreenSlots(
    private val upstream: Flow<Pair<*, *>>,
) : Flow<Pair<InterstitialViewModel.Slot, String>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<InterstitialViewModel.Slot, String>>,
    ) = upstream.collect(CollectEndScreenSlotsCollector(collector))
}
