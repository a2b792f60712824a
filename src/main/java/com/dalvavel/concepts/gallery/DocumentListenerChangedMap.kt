/*
 * Exposes a flow of document passes as a flow of changed id lists by wrapping each collector in
 * DocumentListenerChangedCollector, so every pass yields one list, possibly empty.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.GalleryRepository.DocumentPass
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerChangedMap(private val upstream: Flow<DocumentPass>) : Flow<List<GalleryId>> {
    override suspend fun collect(collector: FlowCollector<List<GalleryId>>) {
        upstream.collect(DocumentListenerChangedCollector(collector))
    }
}
