/*
 * Wraps each incoming string in a TextFieldValue with its boolean flag set to false, then forwards
 * it.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class ObjectsViewModelTextFieldValueCollector(
    private val downstream: FlowCollector<TextFieldValue>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(TextFieldValue(value, false))
    }
}
