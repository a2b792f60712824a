/*
 * Renames a folder by delegating straight to the file indexer.
 */
package com.dalvavel.concepts.storage.filesystem

internal suspend fun DrawingFileSystem.renameFolder(folderId: String, newFolderName: String) =
    fileIndexer.renameFolder(folderId, newFolderName)
