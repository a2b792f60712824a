package com.dalvavel.concepts.objects.data

import kotlinx.coroutines.flow.FlowCollector

// Forwards whether each emitted string is non-empty
class SpecialMapCollector(
        private val collector: FlowCollector<Boolean>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Only the empty string maps to false; whitespace maps to true.
        collector.emit(value.isNotEmpty())
    }
}
