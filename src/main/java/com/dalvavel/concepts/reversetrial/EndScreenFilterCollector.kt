/*
 * Passes on only the values whose end screen was dismissed, unchanged. Other values are dropped
 * without any emission.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.FlowCollector

class EndScreenFilterCollector(
    private val downstream: FlowCollector<Triple<InterstitialViewModel.Slot?, Boolean, String>>
) : FlowCollector<Triple<InterstitialViewModel.Slot?, Boolean, String>> {
    override suspend fun emit(value: Triple<InterstitialViewModel.Slot?, Boolean, String>) {
        // the second value is whether the end screen was dismissed
        if (value.second) {
            // The same Triple is forwarded, so downstream sees the source's values in the same
            // order.
            downstream.emit(value)
        }
    }
}
