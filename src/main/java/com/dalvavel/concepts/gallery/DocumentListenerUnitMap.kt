/*
 * Exposes a flow of gallery ids as a flow of Unit by wrapping each collector in
 * DocumentListenerUnitMapCollector, giving one Unit per id.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerUnitMap(private val upstream: Flow<GalleryId>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(DocumentListenerUnitMapCollector(collector))
    }
}
