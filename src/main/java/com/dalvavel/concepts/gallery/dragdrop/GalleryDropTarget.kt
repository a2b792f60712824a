/*
 * Drop destinations for dragged gallery items: either a new folder or an existing folder, each
 * tied to a project source.
 */
package com.dalvavel.concepts.gallery.dragdrop

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

/**
 * Defines valid drop targets when dragging gallery items.
 */
sealed class GalleryDropTarget {
    data class CreateFolder(val projectSource: ProjectSource) : GalleryDropTarget()

    data class Folder(
        val projectSource: ProjectSource,
        val folderId: GalleryId,
    ) : GalleryDropTarget()
}
