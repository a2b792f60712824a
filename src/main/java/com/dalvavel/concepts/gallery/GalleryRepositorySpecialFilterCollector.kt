package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.FlowCollector

internal class GalleryRepositorySpecialFilterCollector<T> internal constructor(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Values must be maps; empty maps and all-false maps never reach downstream.
     */
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val filterValues = value as Map<*, Boolean>

        if (filterValues.isEmpty()) return

        // pass the value on only if at least one entry is enabled
        if (filterValues.any { it.value }) {
            downstream.emit(value)
        }
    }
}
