package com.dalvavel.concepts.storage.filesystem

/**
 * Delete the folder with the given [folderId] from the index.
 */
internal suspend fun DrawingFileSystem.deleteFolderFromIndex(folderId: String): Boolean =
    fileIndexer.deleteFolder(folderId, false)
