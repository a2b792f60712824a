/*
 * Creates a new Drive file from a local drawing and records the returned Drive ID and head
 * revision in sync metadata. It then hands off to finishFirstUpload. Any failure marks the drawing
 * SYNC_PENDING and is rethrown as a Drive-specific exception.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import java.io.File
import java.io.FileInputStream
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.google.api.client.http.InputStreamContent
import timber.log.Timber

/**
 * Uploads a new file to Google Drive (no existing file ID).
 */
internal suspend fun uploadNewFile(
    localFile: File,
    client: Drive,
    driveMetadata: DriveFile,
    indexer: GoogleDriveIndexer,
    metadata: DbGDriveSyncMetadata,
    drawingId: String,
    indexEntry: DbGDriveIndexEntry
): FileIndexer.UploadResult {
    try {
        // Taken before the upload starts, so an edit made during the upload leaves a later
        // timestamp than the one passed on.
        val lastModified = localFile.lastModified()
        val fileStream = FileInputStream(localFile)
        val savedDriveFile = fileStream.use {
            val mediaContent = InputStreamContent("application/concepts", fileStream)

            val driveRequest = client.files().create(driveMetadata, mediaContent)
            // Only id and headRevisionId are requested back, which are the two values used below.
            driveRequest.setFields("id, headRevisionId")

            driveRequest.execute()
        }

        // Saved with status UPLOADING before the finishing step runs, so the new Drive ID is
        // already stored when finishFirstUpload is called.
        indexer.syncDao.setSyncMetadata(
            metadata.copy(
                driveFileId = savedDriveFile.id,
                headRevisionId = savedDriveFile.headRevisionId,
                syncStatus = SyncStatus.UPLOADING
            )
        )

        return indexer.finishFirstUpload(
            drawingId, metadata, indexEntry, savedDriveFile.id, savedDriveFile.headRevisionId, lastModified, client
        )
    } catch (e: Exception) {
        Timber.e(e, "upload (create) $drawingId")
        indexer.syncDao.updateSyncStatus(drawingId, SyncStatus.SYNC_PENDING)
        throw e.toGoogleDriveException()
    }
}
