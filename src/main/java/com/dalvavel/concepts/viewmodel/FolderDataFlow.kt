/*
 * Wraps an upstream flow so each collection routes values through FolderDataCollector, which
 * passes on only their folder data.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderDataFlow(
    private val unsafeTransform: Flow<Any?>
): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        unsafeTransform.collect(FolderDataCollector(collector))
    }

}
