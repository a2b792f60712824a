/*
 * Moves a drawing's Drive file into a new parent folder, then points the local index entry at the
 * destination project. Any exception is logged and returns Error.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import timber.log.Timber

internal suspend fun GoogleDriveIndexer.moveDrawing(client: Drive,
                                                    driveId: String,
                                                    resolvedDestId: String,
                                                    drawingId: String,
                                                    destProjectId: String): FileIndexer.MoveResult {
    return try {
        val get = client.files().get(driveId)
        get.setFields("parents")
        val file = get.execute() as File
        // The first parent is taken as the source folder; a file with no parents passes an empty
        // string.
        val sourceRootId = (file.parents?.firstOrNull() ?: "")
        val newParent = client.moveFile(driveId, sourceRootId, resolvedDestId)
        when {
            newParent == null -> FileIndexer.MoveResult.Error
            else -> {
                // The index changes only after a non-null move result. A missing entry is skipped,
                // but the call still returns Success.
                indexDao.getEntry(drawingId)?.let {
                    indexDao.upsertEntries(listOf(it.copy(parentId = destProjectId)))
                }
                FileIndexer.MoveResult.Success(drawingId)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        FileIndexer.MoveResult.Error
    }
}
