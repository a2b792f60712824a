package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.DbGDriveIndexState
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import unnamed.DriveClient
import unnamed.LogHolder

class GoogleDriveIndexer(
    private val clientProvider: GoogleDriveClientProvider,
    private val syncDao: GDriveSyncDao,
    private val indexDao: GDriveIndexDao,
    private val runInTransaction: suspend (suspend () -> Unit) -> Unit,
    private val scheduleUpload: (String) -> Unit,
    private val ioDispatcher: CoroutineContext,
    override val root: String,
) : FileIndexer, AutoCloseable {

    private var lastPageToken: String? = null

    // Drive id of the folder that backs [root]
    private var actualRootId: String = "root"

    private suspend fun fetchChildrenFromDrive(
        client: DriveClient,
        folderId: String,
        parentId: String,
    ): List<DbGDriveIndexEntry> {
        val results = mutableListOf<DbGDriveIndexEntry>()
        var pageToken: String? = null
        try {
            var page = withContext(ioDispatcher) {
                client.files().list()
                    .setQ("'$folderId' in parents and trashed = false")
                    .setFields("nextPageToken, files(id, name, mimeType, createdTime, modifiedTime, size, headRevisionId)")
                    .setPageToken(pageToken)
                    .execute()
            }
            do {
                for (file in page.files.orEmpty()) {
                    val isFolder = file.mimeType == "application/vnd.google-apps.folder"
                    val rawName = file.name.orEmpty()
                    // Only folders and drawing files are indexed
                    if (!isFolder && !rawName.endsWith(".concepts")) continue
                    // The Drive root folder is stored under root, so the index uses one id for it.
                    val id = if (file.id == actualRootId) root else file.id
                    val name = if (isFolder) rawName else rawName.removeSuffix(".concepts")
                    results += DbGDriveIndexEntry(
                        id,
                        parentId,
                        name,
                        isFolder,
                        file.createdTime?.toStringRfc3339().orEmpty(),
                        file.modifiedTime?.toStringRfc3339().orEmpty(),
                        file.size ?: 0,
                        file.headRevisionId,
                    )
                }
                // With no next page token, the loop ends.
                pageToken = page.nextPageToken ?: break
                page = withContext(ioDispatcher) {
                    client.files().list()
                        .setQ("'$folderId' in parents and trashed = false")
                        .setFields("nextPageToken, files(id, name, mimeType, createdTime, modifiedTime, size, headRevisionId)")
                        .setPageToken(pageToken)
                        .execute()
                }
            } while (true)
        } catch (e: Exception) {
            LogHolder.e(e, "fetchChildrenFromDrive $parentId")
        }
        // If a page request fails, the entries read before the failure are still returned.
        return results
    }

    /**
     * Moves the sync metadata and index entry of a newly uploaded drawing from its
     * local id to its Drive file id. If the drawing was moved locally during the upload,
     * the Drive file is moved too; if it was edited during the upload, it stays
     * SYNC_PENDING and another upload is scheduled.
     */
    private suspend fun finishFirstUpload(
        drawingId: String,
        metadata: DbGDriveSyncMetadata,
        indexEntry: DbGDriveIndexEntry,
        driveFileId: String,
        headRevisionId: String,
        modifiedAtUploadStart: Long,
        client: DriveClient,
    ): FileIndexer.UploadResult {
        val currentEntry = indexDao.getEntry(drawingId)
        val effectiveParentId = currentEntry?.parentId ?: indexEntry.parentId
        // The drawing was moved locally while uploading, so the Drive file follows it to the new
        // parent.
        if (currentEntry != null && currentEntry.parentId != indexEntry.parentId) {
            client.moveFile(driveFileId, resolveId(indexEntry.parentId), resolveId(currentEntry.parentId))
        }
        val modifiedDuringUpload = File(metadata.localFilePath).lastModified() > modifiedAtUploadStart
        // Both tables swap the local id for the Drive id in one transaction, so readers never see
        // the drawing under both ids or under neither.
        runInTransaction {
            syncDao.deleteSyncMetadata(drawingId)
            syncDao.setSyncMetadata(
                DbGDriveSyncMetadata(
                    driveFileId,
                    driveFileId,
                    metadata.localFilePath,
                    headRevisionId,
                    if (modifiedDuringUpload) SyncStatus.SYNC_PENDING else SyncStatus.SYNCED,
                    modifiedAtUploadStart,
                )
            )
            indexDao.deleteEntry(drawingId)
            indexDao.upsertEntries(listOf(indexEntry.copy(driveFileId, effectiveParentId)))
        }
        // The upload is scheduled after the transaction, so it runs against the Drive-id metadata.
        if (modifiedDuringUpload) {
            scheduleUpload(driveFileId)
        }
        return FileIndexer.UploadResult.Success(drawingId, driveFileId, effectiveParentId)
    }

    /**
     * Walks the whole Drive tree into the index and stores a fresh change page token,
     * so later change fetches can be incremental.
     */
    private suspend fun fullRescan(client: DriveClient) {
        try {
            // The start token is taken before the walk, so Drive changes made while the tree is
            // walked still show up in the next incremental fetch.
            val token = withContext(ioDispatcher) {
                client.changes().startPageToken.execute().startPageToken
            }
            val all = mutableListOf<DbGDriveIndexEntry>()
            walkDriveTree(client, actualRootId, root, all, 0)
            indexDao.upsertEntries(all)
            // The token is kept only after the entries are stored; if the walk or the upsert
            // throws, the previous token stays.
            lastPageToken = token
            indexDao.setState(
                DbGDriveIndexState(
                    lastChangePageToken = token,
                    lastFullRescanTime = System.currentTimeMillis(),
                )
            )
            notifyListeners(setOf(root))
        } catch (e: Exception) {
            LogHolder.e(e, "fullRescan")
            // Only auth failures drop the session; other errors are just logged and the scan can
            // run again.
            if (e.toGoogleDriveException() is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            }
        }
    }

    @Throws(GoogleDriveAuthException::class)
    private suspend fun getParentRevisionId(fileId: String, revisionId: String): String? {
        val client = clientProvider.getClient()
            ?: throw GoogleDriveAuthException("User is not signed in")
        return withContext(ioDispatcher) {
            val revisions = client.revisions().list(fileId).execute().revisions.orEmpty()
            // A missing revision gives -1 and the first revision gives 0; both lead to getOrNull
            // on a negative index and return null.
            val index = revisions.indexOfFirst { it.id == revisionId }
            revisions.getOrNull(index - 1)?.id
        }
    }

    /**
     * True if the drawing has local changes not yet on Drive: it is pending or in
     * conflict, or its file was modified after the last sync.
     */
    private fun hasLocalChanges(metadata: DbGDriveSyncMetadata): Boolean =
        metadata.syncStatus == SyncStatus.SYNC_PENDING ||
                metadata.syncStatus == SyncStatus.SYNC_CONFLICT ||
                File(metadata.localFilePath).lastModified() > metadata.lastSyncTime
}
