/*
 * Passes along each input state's end view model and skips states where it is null, so downstream
 * collectors only ever see non-null end screen states.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.FlowCollector

class CollectEndScreenStatesCollector(
    private val collector: FlowCollector<ReverseTrialEndViewModel.State>,
) : FlowCollector<ReverseTrialAnalytics.InputState> {
    override suspend fun emit(
        value: ReverseTrialAnalytics.InputState,
    ) {
        val endViewModel = value.endViewModel
        if (endViewModel != null) collector.emit(endViewModel)
    }
}
