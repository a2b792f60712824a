package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel.SelectedFolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit a value only when we have a non-null FolderData.
 */
class FolderNotNullFlow(private val upstream: Flow<SelectedFolder?>) : Flow<FolderData> {
    /**
     * Null selections are skipped rather than ending the flow, so collectors only ever receive
     * actual FolderData.
     */
    override suspend fun collect(collector: FlowCollector<FolderData>) {
        upstream.collect(FolderNotNullCollector(collector))
    }
}
