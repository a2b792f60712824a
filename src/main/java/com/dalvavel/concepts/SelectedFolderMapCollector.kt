/*
 * Unwraps each emitted selected folder and sends only its folder data on to the wrapped collector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedFolderMapCollector(
    private val collector: FlowCollector<FolderData>
) : FlowCollector<GalleryViewModel.SelectedFolder> {

    override suspend fun emit(value: GalleryViewModel.SelectedFolder) {
        // Emission suspends until the downstream collector has handled the folder.
        collector.emit(value.folder)
    }
}
