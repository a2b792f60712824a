/*
 * Passes each upstream value on only when, read as a list of gallery id mappings, it holds at
 * least one entry.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        if ((value as List<DbGalleryIdMapping>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
