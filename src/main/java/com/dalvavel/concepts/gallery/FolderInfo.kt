/*
 * A value record of one folder's id, name, description and two date strings.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId

data class FolderInfo(
    val id: GalleryId,
    val name: String,
    val description: String,
    val presentationDate: String,
    val modifiedDate: String
)
