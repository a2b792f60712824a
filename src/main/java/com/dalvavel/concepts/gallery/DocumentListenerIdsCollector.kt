/*
 * Turns each mapping list into the set of gallery ids for mappings outside the trash whose drawing
 * file the repository reports as having content.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerIdsCollector(
    private val downstream: FlowCollector<Set<GalleryId>>,
    private val repository: GalleryRepository
) : FlowCollector<List<DbGalleryIdMapping>> {
    override suspend fun emit(value: List<DbGalleryIdMapping>) {
        downstream.emit(
            value
                .filter { mapping ->
                    (mapping.fileSystemSource != ProjectSource.Trash) &&
                        repository.drawingFileHasContent(mapping)
                }
                .map { GalleryId(it.uuid) }
                .toSet()
        )
    }
}
