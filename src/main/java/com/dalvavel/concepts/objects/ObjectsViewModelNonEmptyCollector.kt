/*
 * Wraps a downstream collector and forwards only non-empty lists, waiting in emit until the
 * downstream collector has handled each one.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelNonEmptyCollector(
        private val collector: FlowCollector<List<String>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
