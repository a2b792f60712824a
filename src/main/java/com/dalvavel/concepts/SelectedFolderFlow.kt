/*
 * Maps a flow of selected folder values to the folder data each one holds, using a mapping
 * collector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectedFolderFlow(
    private val upstream: Flow<GalleryViewModel.SelectedFolder>
) : Flow<FolderData> {

    override suspend fun collect(collector: FlowCollector<FolderData>) {
        // Each collection wraps the downstream collector, and upstream emissions are mapped one by
        // one, in order.
        upstream.collect(SelectedFolderMapCollector(collector))
    }
}
