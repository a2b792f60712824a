package com.dalvavel.concepts.storage.db

import com.dalvavel.concepts.storage.ProjectSource

/**
 * Maps a gallery UUID to its file system source and ID.
 */
data class DbGalleryIdMapping(
    val uuid: String,

    val fileSystemSource: ProjectSource,

    val fileSystemId: String,

    val isDrawing: Boolean
)
