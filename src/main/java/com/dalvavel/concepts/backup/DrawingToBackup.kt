/*
 * Holds what a backup run needs about one drawing; the folder hierarchy defaults to an empty list
 * when none is given.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

data class DrawingToBackup(
    val galleryId: GalleryId,
    val projectSource: ProjectSource,
    val name: String,
    val version: String,
    val hierarchy: List<BackupFolder> = emptyList()
)
