package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each selected folder of the upstream flow to the folder's name.
class FolderNameFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect starts its own upstream collection, and nothing is cached.
        upstream.collect(FolderNameCollector(collector))
    }
}
