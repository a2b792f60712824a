/*
 * Maps a flow of mapping lists to a flow of gallery id sets through DocumentListenerIdsCollector
 * with this repository, one set per list, even when the set is empty.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentListenerIdsMap(
    private val upstream: Flow<List<DbGalleryIdMapping>>,
    private val repository: GalleryRepository
) : Flow<Set<GalleryId>> {
    override suspend fun collect(collector: FlowCollector<Set<GalleryId>>) {
        upstream.collect(DocumentListenerIdsCollector(collector, repository))
    }
}
