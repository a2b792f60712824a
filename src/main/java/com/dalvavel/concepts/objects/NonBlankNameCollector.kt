/*
 * Forwards a name triple downstream only when its name is not blank, so empty or whitespace-only
 * names are dropped.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class NonBlankNameCollector(private val downstream: FlowCollector<Triple<String, Boolean, Boolean>>) : FlowCollector<Triple<String, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
        if (!value.first.isBlank()) {
            downstream.emit(value)
        }
    }
}
