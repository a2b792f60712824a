/*
 * The middle steps of CollectEndScreen's chain (promo id + end screen state → the first
 * dismissed end screen's slot and promo id), written like the given CollectEndScreenSlots /
 * EndScreenFilterFlow steps: StateFirst puts the end screen state first, Dismissed keeps the
 * states the user dismissed (or left through the purchase flow), and Slots' collector hands on
 * slot and id.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectEndScreenStateFirst(
    private val upstream: Flow<Pair<String, ReverseTrialEndViewModel.State>>,
) : Flow<Pair<ReverseTrialEndViewModel.State, String>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<ReverseTrialEndViewModel.State, String>>,
    ) = upstream.collect { (promoId, state) -> collector.emit(state to promoId) }
}

internal class CollectEndScreenDismissed(
    private val upstream: Flow<Pair<ReverseTrialEndViewModel.State, String>>,
) : Flow<Pair<ReverseTrialEndViewModel.State, String>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<ReverseTrialEndViewModel.State, String>>,
    ) = upstream.collect { if (it.first.dismissed) collector.emit(it) }
}

class CollectEndScreenSlotsCollector(
    private val collector: FlowCollector<Pair<InterstitialViewModel.Slot, String>>,
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val state = value.first as ReverseTrialEndViewModel.State
        collector.emit(state.slot to value.second as String)
    }
}
