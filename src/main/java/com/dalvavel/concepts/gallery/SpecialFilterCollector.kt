/*
 * Filters a flow of per-source flags and forwards each passing map unchanged, so an all-false or
 * empty map never reaches downstream.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.FlowCollector

// Passes a map on only when at least one of its entries is true.
internal class SpecialFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        if ((value as Map<ProjectSource, Boolean>).any { it.value }) {
            downstream.emit(value)
        }
    }
}
