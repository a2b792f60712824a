package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that keeps only the mappings whose drawing file has content
 * and forwards their GalleryIds downstream.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class DocumentListenerMapCollector(
    private val downstream: FlowCollector<List<GalleryId>>,
    private val repository: GalleryRepository,
) : FlowCollector<List<DbGalleryIdMapping>> {
    /**
     * An empty or fully filtered list still emits an empty list downstream; input order is kept,
     * and content is rechecked on every emission.
     */
    override suspend fun emit(value: List<DbGalleryIdMapping>) {
        downstream.emit(value.filter { repository.drawingFileHasContent(it) }.map { GalleryId(it.uuid) })
    }
}
