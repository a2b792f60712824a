/*
 * Moves a folder or a drawing into a destination folder, possibly in another source, by delegating
 * to the view model's moveFolder or moveDrawing with a SidePanelIndex. The move is skipped without
 * any event when the item already sits in that folder.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.SidePanelIndex
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

internal class MoveToFolderJob(
    private val sourceItem: MoveItemSource.Concepts,
    private val destination: ProjectSource,
    private val destinationFolderId: GalleryId,
    private val viewModel: GalleryViewModel
) {
    suspend fun run() {
        if (sourceItem.isFolder) {
            // A folder cannot become its own destination, so this case sends an error event
            // instead of moving anything.
            if (sourceItem.source == destination && sourceItem.elementId == destinationFolderId) {
                // Moving to self
                viewModel._events.add(GalleryViewModel.Event.Error(R.string.warning_dest_folder_is_the_source_folder))
            } else if (sourceItem.source != destination || sourceItem.parentId != destinationFolderId) {
                viewModel.moveFolder(sourceItem, SidePanelIndex(destination, destinationFolderId))
            }
        } else {
            // Same source and same parent means no move is needed, so nothing happens and no event
            // is sent.
            if (sourceItem.source != destination || sourceItem.parentId != destinationFolderId) {
                viewModel.moveDrawing(sourceItem, SidePanelIndex(destination, destinationFolderId))
            }
        }
    }
}
