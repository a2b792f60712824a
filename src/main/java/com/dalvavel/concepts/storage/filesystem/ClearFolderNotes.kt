/*
 * Removes a folder's saved notes by delegating to the file indexer.
 */
package com.dalvavel.concepts.storage.filesystem

/**
 * Deletes any saved notes for the given folder.
 */
internal suspend fun DrawingFileSystem.clearFolderNotes(folderId: String) {
    fileIndexer.deleteFolderNotes(folderId)
}
