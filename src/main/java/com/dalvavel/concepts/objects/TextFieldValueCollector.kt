/*
 * Converts each emitted value, which must be a String, into a TextFieldValue for the downstream
 * collector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class TextFieldValueCollector<T>(private val collector : FlowCollector<TextFieldValue>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val s = value as String
		val newValue = TextFieldValue(s, false)
		collector.emit(newValue)
	}
}
