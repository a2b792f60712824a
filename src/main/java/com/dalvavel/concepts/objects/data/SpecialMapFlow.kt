/*
 * Turns a string flow into a flow that emits, on collection, whether each string is non-empty.
 */
package com.dalvavel.concepts.objects.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(
        private val source: Flow<String>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SpecialMapCollector(collector))
    }
}
