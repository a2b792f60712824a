package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts a text field value into a text string. */
public class ObjectsViewModelFieldTextFlow(private val upstream: Flow<TextFieldValue>) : Flow<String> {
    /**
     * Each collect starts a fresh upstream collection, and nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ObjectsViewModelFieldTextCollector(collector))
    }
}
