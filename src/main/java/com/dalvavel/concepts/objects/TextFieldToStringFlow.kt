/*
 * Does the reverse of StringToTextFieldFlow: each collection collects upstream and emits every
 * value's text through TextFieldToStringCollector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextFieldToStringFlow(private val upstream: Flow<TextFieldValue>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(TextFieldToStringCollector<TextFieldValue>(collector))
}
