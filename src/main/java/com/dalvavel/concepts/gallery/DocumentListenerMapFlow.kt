package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps document mappings into a filtered list of GalleryIds
 * via a DocumentListenerMapCollector.
 */
private class DocumentListenerMapFlow(
    private val upstream: Flow<List<DbGalleryIdMapping>>,
    private val repository: GalleryRepository,
) : Flow<List<GalleryId>> {
    override suspend fun collect(collector: FlowCollector<List<GalleryId>>) {
        // Each collect call starts its own upstream collection with a new collector, so nothing is
        // shared or cached between collectors.
        upstream.collect(DocumentListenerMapCollector(collector, repository))
    }
}
