/*
 * Tags each Boolean with this collector's fixed source and emits the pair, the element type
 * BusyStatesCombine consumes.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.FlowCollector

internal class SourceCredentialsCollector(
    private val downstream: FlowCollector<Pair<ProjectSource, Boolean>>,
    private val source: ProjectSource,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = downstream.emit(
        Pair(
            source,
            value
        )
    )
}
