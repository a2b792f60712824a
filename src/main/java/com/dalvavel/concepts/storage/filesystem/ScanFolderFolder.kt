/*
 * Resolves a folder id to a Folder element: the root folder directly, otherwise the indexed folder
 * with its project notes, or null.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun DrawingFileSystem.scanFolderFolder(folderId: String): DrawingElement.Folder? {
    if (folderId == rootFolder.uid) return rootFolder

    val file = fileIndexer.getFolder(folderId) ?: return null

    val projectNotes = loadProjectsNotes(folderId)

    return file.toFolder(projectNotes ?: "")
}
