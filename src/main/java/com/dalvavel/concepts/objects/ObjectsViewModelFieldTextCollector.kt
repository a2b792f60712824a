/*
 * Forwards only the value string of each incoming TextFieldValue, discarding its other fields.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class ObjectsViewModelFieldTextCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<TextFieldValue> {
    override suspend fun emit(value: TextFieldValue) {
        downstream.emit(value.value)
    }
}
