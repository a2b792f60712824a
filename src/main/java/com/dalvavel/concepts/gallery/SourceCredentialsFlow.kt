/*
 * Adapts one source's Boolean flow into a flow of source/value pairs by collecting it through
 * SourceCredentialsCollector.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SourceCredentialsFlow(
    private val upstream: Flow<Boolean>,
    private val source: ProjectSource
) : Flow<Pair<ProjectSource, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<ProjectSource, Boolean>>) {
        // Each collection collects the upstream again, so upstream true then false emits (source,
        // true) then (source, false).
        upstream.collect(
            SourceCredentialsCollector(
                collector,
                source
            )
        )
    }
}
