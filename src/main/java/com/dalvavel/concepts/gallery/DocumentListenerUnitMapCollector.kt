/*
 * Emits one Unit for every gallery id it receives, keeping only the fact and count of emissions.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerUnitMapCollector(private val downstream: FlowCollector<Unit>) : FlowCollector<GalleryId> {
    override suspend fun emit(value: GalleryId) {
        downstream.emit(Unit)
    }
}
