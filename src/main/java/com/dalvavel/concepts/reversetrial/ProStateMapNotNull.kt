/*
 * A flow of non-null reverse trial states from the input stream, built lazily. Each collection
 * runs the upstream through ProStateMapNotNullCollector.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProStateMapNotNull(
    private val upstream: Flow<ReverseTrialAnalytics.InputState>,
) : Flow<ReverseTrial.State> {
    override suspend fun collect(
        collector: FlowCollector<ReverseTrial.State>,
    ) = upstream.collect(ProStateMapNotNullCollector(collector))
}
