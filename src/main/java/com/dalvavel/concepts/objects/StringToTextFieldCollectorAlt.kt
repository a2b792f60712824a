/*
 * Does the same as StringToTextFieldCollector: each emitted string goes downstream as
 * TextFieldValue(value, false).
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class StringToTextFieldCollectorAlt<T>(private val downstream: FlowCollector<TextFieldValue>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(
            TextFieldValue(value, false)
        )
    }
}
