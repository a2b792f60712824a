/*
 * Passes on only the changed ids of each document pass, copied into a list in the set's iteration
 * order.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.GalleryRepository.DocumentPass
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerChangedCollector(private val downstream: FlowCollector<List<GalleryId>>) : FlowCollector<DocumentPass> {
    override suspend fun emit(value: DocumentPass) {
        downstream.emit(value.changed.toList())
    }
}
