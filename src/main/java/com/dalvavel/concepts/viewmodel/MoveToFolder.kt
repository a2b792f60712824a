/*
 * Moves a folder or drawing into a target folder. Dropping a folder on itself raises an error
 * event, and moving to the current parent is skipped.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.MoveItemSource
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.SidePanelIndex
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

internal suspend fun GalleryViewModel.moveToFolder(
    sourceItem: MoveItemSource.Concepts,
    destination: ProjectSource,
    destinationFolderId: GalleryId
) {
    if (sourceItem.isFolder) {
        // Only the exact same source and id count as "itself" here.
        if (sourceItem.source == destination && sourceItem.elementId == destinationFolderId) {
            _events.add(
                GalleryViewModel.Event.Error(
                    R.string.warning_dest_folder_is_the_source_folder
                )
            )
        } else {
            // If the destination is already the folder's parent in the same source, nothing would
            // change, so no move happens.
            if (sourceItem.source != destination || sourceItem.parentId != destinationFolderId) {
                moveFolder(sourceItem, SidePanelIndex(destination, destinationFolderId))
            }
        }
    } else {
        // Drawings skip the move by the same parent check.
        if (sourceItem.source != destination || sourceItem.parentId != destinationFolderId) {
            moveDrawing(sourceItem, SidePanelIndex(destination, destinationFolderId))
        }
    }
}
