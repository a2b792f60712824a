package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns (slot, dismissed, promo id) values into (slot, promo id) pairs.
 */
class EndScreenDataToCredentialsCollector(
    private val downstream: FlowCollector<Pair<InterstitialViewModel.Slot?, String>>
) : FlowCollector<Triple<InterstitialViewModel.Slot?, Boolean, String>> {
    override suspend fun emit(value: Triple<InterstitialViewModel.Slot?, Boolean, String>) {
        // The dismissed flag is dropped. A null slot passes through unchanged with its promo id.
        downstream.emit(Pair(value.first, value.third))
    }
}
