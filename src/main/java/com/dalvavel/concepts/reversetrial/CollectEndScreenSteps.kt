/*
 * The middle steps of CollectEndScreen1's chain (promo id + end screen state → the first
 * dismissed end screen's slot and promo id), written like the given CollectEndScreenMap2 /
 * EndScreenFilterFlow steps: Map1 puts the end screen state first, Filter1 keeps the states the
 * user dismissed (or left through the purchase flow), and Map2's collector hands on slot and id.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectEndScreenMap1(
    private val upstream: Flow<Pair<String, ReverseTrialEndViewModel.State>>,
) : Flow<Pair<ReverseTrialEndViewModel.State, String>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<ReverseTrialEndViewModel.State, String>>,
    ) = upstream.collect { (promoId, state) -> collector.emit(state to promoId) }
}

internal class CollectEndScreenFilter1(
    private val upstream: Flow<Pair<ReverseTrialEndViewModel.State, String>>,
) : Flow<Pair<ReverseTrialEndViewModel.State, String>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<ReverseTrialEndViewModel.State, String>>,
    ) = upstream.collect { if (it.first.dismissed) collector.emit(it) }
}

class CollectEndScreenMap2Collector(
    private val collector: FlowCollector<Pair<InterstitialViewModel.Slot, String>>,
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val state = value.first as ReverseTrialEndViewModel.State
        collector.emit(state.slot to value.second as String)
    }
}
