/*
 * Emits each input state's reverse trial state downstream and drops states where it is null, so
 * downstream collectors never receive a null state.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.FlowCollector

class ProStateMapNotNullCollector(
    private val collector: FlowCollector<ReverseTrial.State>,
) : FlowCollector<ReverseTrialAnalytics.InputState> {
    override suspend fun emit(
        value: ReverseTrialAnalytics.InputState,
    ) {
        val reverseTrial = value.reverseTrial
        if (reverseTrial != null) collector.emit(reverseTrial)
    }
}
