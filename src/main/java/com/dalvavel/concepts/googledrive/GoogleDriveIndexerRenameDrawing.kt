/*
 * Renames a drawing's Drive file and then stores the new name in its local index entry; nothing
 * here catches exceptions.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.google.api.services.drive.Drive

internal suspend fun GoogleDriveIndexer.renameDrawing(client: Drive,
                                                      driveId: String,
                                                      toName: String,
                                                      drawingId: String): FileIndexer.RenameDrawingResult {
    // A toName of "sketch" is saved on Drive as "sketch.concepts" but indexed as "sketch".
    val saved = client.renameFile(driveId, "$toName.concepts")
    return when {
        // A null result returns Error and leaves the index unchanged.
        saved == null -> FileIndexer.RenameDrawingResult.Error
        else -> {
            indexDao.getEntry(drawingId)?.let {
                indexDao.upsertEntries(listOf(it.copy(name = toName)))
            }
            FileIndexer.RenameDrawingResult.Success(drawingId, toName)
        }
    }
}
