package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import unnamed.DriveClient
import unnamed.DriveFile

/**
 * Uploads local files to Google Drive and records their sync status and head revision through
 * syncDao.
 */
class GoogleDriveIndexer(
    private val syncDao: GDriveSyncDao,
    private val indexDao: GDriveIndexDao,
    private val scheduleUpload: (String) -> Unit,
    private val ioDispatcher: CoroutineDispatcher,
) : FileIndexer, AutoCloseable {

    private suspend fun uploadExisting(
        id: String,
        metadata: DbGDriveSyncMetadata,
        fileId: String,
        file: File,
    ): FileIndexer.UploadResult {
        // Check if source file is consistent with our sync metadata
        val currentRevisionId = getRevisionId(id)
        // A null stored head means no revision was recorded yet, so only a known head that differs
        // from the current one counts as a conflict.
        if (metadata.headRevisionId != currentRevisionId && metadata.headRevisionId != null) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_CONFLICT)
            return FileIndexer.UploadResult.Failure
        }

        syncDao.updateSyncStatus(id, SyncStatus.UPLOADING)
        val thumbnail = extractThumbnail(file)

        // Store where the source file is before we start this upload
        val lastModified = file.lastModified()

        val stream = try {
            file.inputStream()
        } catch (e: Exception) {
            // Status was set to UPLOADING above; falling back to SYNC_PENDING keeps the file
            // eligible for another attempt.
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_PENDING)
            throw e.toGoogleDriveException()
        }
        val localRevisionId = try {
            stream.use { writeFile(fileId, it, thumbnail) }
        } catch (e: Exception) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_PENDING)
            throw e.toGoogleDriveException()
        }

        val remoteRevisionId = getRevisionId(id)
        // Conflict unless the write produced a revision that is now the remote head and, when a
        // previous head was known, has that head as its parent; otherwise another writer came in
        // between.
        if (localRevisionId == null || remoteRevisionId != localRevisionId ||
            (metadata.headRevisionId != null && getParentRevisionId(fileId, localRevisionId) != metadata.headRevisionId)
        ) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_CONFLICT)
            return FileIndexer.UploadResult.Failure
        }

        // The file changed while it was being uploaded, so another upload is needed
        val pendingChanges = file.lastModified() > lastModified
        // The stored lastModified is the timestamp read before the upload, so edits made during
        // the upload remain newer than it and are not lost.
        val newMetadata = metadata.copy(
            headRevisionId = localRevisionId,
            syncStatus = if (pendingChanges) SyncStatus.SYNC_PENDING else SyncStatus.SYNCED,
            lastModified = lastModified
        )
        syncDao.setSyncMetadata(newMetadata)
        if (pendingChanges) {
            scheduleUpload(id)
        }
        return FileIndexer.UploadResult.Success(id, id)
    }

    private suspend fun uploadNew(
        id: String,
        metadata: DbGDriveSyncMetadata,
        file: File,
        client: DriveClient,
    ): FileIndexer.UploadResult {

        // Without an index entry there is no name or parent to create the file with, so fail
        // before any status change.
        val entry = indexDao.getEntry(id) ?: return FileIndexer.UploadResult.Failure
        val parentId = resolveId(entry.parentId)

        syncDao.updateSyncStatus(id, SyncStatus.UPLOADING)

        val thumbnail = extractThumbnail(file)
        val driveFile = DriveFile().apply {
            setName(entry.name + ".concepts") // Name in drive being different is problematic..?
            setMimeType("application/concepts")
            setParents(listOf(parentId))
        }.withThumbnailHint(thumbnail)

        // A null result from this block, for a conflict or no created file, becomes Failure below.
        return withContext<FileIndexer.UploadResult?>(ioDispatcher) {
            val fileInput = try {
                // We never explicitly close the stream we made - let the client do that
                file.inputStream()
            } catch (e: Exception) {
                syncDao.updateSyncStatus(id, SyncStatus.SYNC_PENDING)
                throw e.toGoogleDriveException()
            }
            try {
                val created = client.files().create(driveFile, fileInput).setFields("id, modifiedTime").execute()
                    ?: return@withContext null
                val headRevisionId = getRevisionId(created.id)
                if (headRevisionId != getRevisionId(id)) {
                    syncDao.updateSyncStatus(id, SyncStatus.SYNC_CONFLICT)
                    null
                } else {
                    val newMetadata = metadata.copy(
                        googleDriveFileId = created.id,
                        headRevisionId = headRevisionId,
                        syncStatus = if (metadata.lastModified < created.modifiedTime.value) {
                            SyncStatus.SYNC_PENDING.also {
                                scheduleUpload(id)
                            }
                        } else {
                            SyncStatus.SYNCED
                        }
                    )
                    syncDao.setSyncMetadata(newMetadata)
                    indexDao.markUpToDate(entry.filename, created.modifiedTime.value)
                    FileIndexer.UploadResult.Success(id, id)
                }
            } catch (e: Exception) {
                syncDao.updateSyncStatus(id, SyncStatus.SYNC_PENDING)
                throw e.toGoogleDriveException()
            }
        } ?: FileIndexer.UploadResult.Failure
    }
}
