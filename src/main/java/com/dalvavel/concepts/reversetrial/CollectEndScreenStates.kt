/*
 * A flow of end screen states taken from the input stream. Each collection runs the upstream once
 * through CollectEndScreenStatesCollector, which skips nulls.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectEndScreenStates(
    private val upstream: Flow<ReverseTrialAnalytics.InputState>,
) : Flow<ReverseTrialEndViewModel.State> {
    override suspend fun collect(
        collector: FlowCollector<ReverseTrialEndViewModel.State>,
    ) = upstream.collect(CollectEndScreenStatesCollector(collector))
}
