/*
 * Merges per-source busy flows into one map flow, emitting whenever any input emits once every
 * input has emitted.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class BusyStatesCombine(
    private val flows: Array<Flow<Pair<ProjectSource, Boolean>>>
) : Flow<Map<ProjectSource, Boolean>> {

    /**
     * Each collect builds a new combine, and each combined array goes to a new BusyStatesTransform
     * bound to this collector.
     */
    override suspend fun collect(collector: FlowCollector<Map<ProjectSource, Boolean>>) =
        combineTransform<Pair<ProjectSource, Boolean>, Map<ProjectSource, Boolean>>(*flows) { p1 ->
            BusyStatesTransform(this).invoke(p1)
        }.collect(collector)
}
