package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits end view model states, skipping inputs where none is set.
 */
class CollectEndScreenMapNotNull2(
    private val upstream: Flow<ReverseTrialAnalytics.InputState>,
) : Flow<ReverseTrialEndViewModel.State> {
    override suspend fun collect(
        collector: FlowCollector<ReverseTrialEndViewModel.State>,
    ) = upstream.collect(CollectEndScreenMapNotNull2Collector(collector))
}
