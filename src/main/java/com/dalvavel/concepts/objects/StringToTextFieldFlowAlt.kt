/*
 * Does the same as StringToTextFieldFlow, but each collection collects upstream through a new
 * StringToTextFieldCollectorAlt instead.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToTextFieldFlowAlt(private val upstream: Flow<String>) : Flow<TextFieldValue> {
    override suspend fun collect(collector: FlowCollector<TextFieldValue>) =
        upstream.collect(StringToTextFieldCollectorAlt<String>(collector))
}
