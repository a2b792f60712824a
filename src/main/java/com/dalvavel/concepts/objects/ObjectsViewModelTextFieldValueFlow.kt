/*
 * Each collection collects upstream anew, and every string passes through the text-field-value
 * collector as it arrives.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts a text string into a [TextFieldValue]. */
public class ObjectsViewModelTextFieldValueFlow(private val upstream: Flow<String>) :
    Flow<TextFieldValue> {
    override suspend fun collect(collector: FlowCollector<TextFieldValue>) {
        upstream.collect(ObjectsViewModelTextFieldValueCollector(collector))
    }
}
