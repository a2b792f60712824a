/*
 * Reshapes each (promo id, end screen state) pair into a (slot, dismissed, promo id) triple.
 * Exactly one triple is emitted downstream for each input.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.FlowCollector

class EndScreenMapCollector(
    private val downstream: FlowCollector<Triple<InterstitialViewModel.Slot?, Boolean, String>>
) : FlowCollector<Pair<String, ReverseTrialEndViewModel.State>> {
    override suspend fun emit(value: Pair<String, ReverseTrialEndViewModel.State>) {
        val promoId = value.first
        val endScreenState = value.second

        // A null slot is forwarded as is, and nothing is filtered here.
        downstream.emit(
            Triple(
                endScreenState.slot,
                endScreenState.dismissed,
                promoId
            )
        )
    }
}
