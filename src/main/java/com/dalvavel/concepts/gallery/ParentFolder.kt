package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId

/**
 * The folder one level up from the folder being shown: its id and its name.
 */
data class ParentFolder(
    val id: GalleryId,
    val name: String
)
