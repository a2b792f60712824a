package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.FolderData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tell the repository that the active folder has changed
 */
internal class ActiveFolderCollector(private val model: GalleryViewModel) : FlowCollector<FolderData> {
    /**
     * Every emitted folder is forwarded, including repeats of the same id, since nothing here
     * deduplicates.
     */
    override suspend fun emit(data: FolderData) {
        model.galleryRepo.setActiveFolder(data.source, data.id)
    }
}
