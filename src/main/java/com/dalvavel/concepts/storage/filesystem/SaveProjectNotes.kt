/*
 * Stores a project's notes for a folder through the file indexer.
 */
package com.dalvavel.concepts.storage.filesystem

internal suspend fun DrawingFileSystem.saveProjectNotes(folderId: String, notes: String) {
    fileIndexer.saveProjectNotes(folderId, notes)
}
