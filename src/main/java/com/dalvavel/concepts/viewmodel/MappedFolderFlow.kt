/*
 * Wraps an upstream flow so every collection passes each value through a MappedFolderCollector
 * before the downstream collector.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFolderFlow(
    private val unsafeTransform: Flow<Any?>
): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        unsafeTransform.collect(MappedFolderCollector(collector))
    }
}
