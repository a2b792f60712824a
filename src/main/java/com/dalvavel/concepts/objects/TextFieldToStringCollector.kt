/*
 * Forwards only the text of each emitted TextFieldValue downstream, dropping its other fields.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class TextFieldToStringCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<TextFieldValue> {
    override suspend fun emit(value: TextFieldValue) {
        downstream.emit(value.value)
    }
}
