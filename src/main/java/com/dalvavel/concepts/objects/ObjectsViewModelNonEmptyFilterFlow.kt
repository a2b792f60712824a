/*
 * Acts as a cold flow that drops empty lists from its source, and each collect starts a fresh
 * collection of the source through ObjectsViewModelNonEmptyCollector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelNonEmptyFilterFlow(
        private val source: Flow<List<String>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(
                ObjectsViewModelNonEmptyCollector(collector)
        )
    }
}
