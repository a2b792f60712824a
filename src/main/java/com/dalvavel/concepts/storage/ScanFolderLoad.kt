/*
 * Resolves a folder id to a folder element, either the root itself or an indexed folder filled
 * with its loaded children.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private suspend fun DrawingFileSystem.loadFolder(folderId: String): DrawingElement.Folder? {
    // The root is returned without asking the indexer or loading children.
    if (folderId == rootFolder.uid) {
        return rootFolder
    }
    val folder = fileIndexer.getFolder(folderId)
    // An id the indexer does not know returns null before any children are loaded.
    val relPath = folder ?: return null
    val children = loadProjectsNotes(folderId)
    return relPath.toFolder(children)
}
