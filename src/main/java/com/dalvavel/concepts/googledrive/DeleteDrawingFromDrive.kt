/*
 * Deletes a drawing from Drive, then its local file and its index and sync-metadata rows. A null
 * driveId skips the remote step. A failed remote delete returns false and leaves everything local
 * untouched.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.google.api.services.drive.Drive
import java.io.File

internal suspend fun deleteDrawingFromDrive(
    driveId: String?,
    client: Drive,
    metadata: DbGDriveSyncMetadata?,
    indexer: GoogleDriveIndexer,
    drawingId: String,
) : Boolean {
    val success = driveId == null || client.deleteFile(driveId)

    if (!success) return false

    metadata?.localFilePath?.let { File(it).delete() }

    indexer.indexDao.deleteEntry(drawingId)
    indexer.syncDao.deleteSyncMetadata(drawingId)

    return true
}
