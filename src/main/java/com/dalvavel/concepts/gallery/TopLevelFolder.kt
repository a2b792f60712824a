package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId

/**
 * A top-level folder with its name and the first drawing inside it, if any.
 */
data class TopLevelFolder(
    val folderId: GalleryId,
    /** Display name. */
    val name: String,
    val firstDrawingId: GalleryId?,
)
