/*
 * Presents a string flow as a TextFieldValue flow; each collection collects upstream through a new
 * StringToTextFieldCollector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToTextFieldFlow(private val upstream: Flow<String>) : Flow<TextFieldValue> {
    override suspend fun collect(collector: FlowCollector<TextFieldValue>) =
        upstream.collect(StringToTextFieldCollector<String>(collector))
}
