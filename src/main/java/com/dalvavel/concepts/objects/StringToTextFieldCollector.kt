/*
 * Each string emitted here is passed on to the downstream collector wrapped in a TextFieldValue
 * built with false.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class StringToTextFieldCollector<T>(private val downstream: FlowCollector<TextFieldValue>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(
            TextFieldValue(value, false)
        )
    }
}
