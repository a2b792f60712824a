package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import kotlinx.coroutines.withContext
import unnamed.v31

class GoogleDriveIndexer internal constructor(
    private val clientProvider: GoogleDriveClientProvider,
    val syncDao: GDriveSyncDao,
    val indexDao: GDriveIndexDao,
    /** Given a local file id, schedule an upload of the file to Google Drive*/
    private val scheduleUpload: (localFileId: String) -> Unit,
    private val userPrefs: UserPreferences,
    private val ioDispatcher: v31,
    private val root: String
) : FileIndexer, AutoCloseable {
    override fun getRoot(): String = root

    /**
     * Answers from the local index first and asks Drive only on a miss. Returns null when there is
     * no signed-in client.
     */
    override suspend fun idProperties(id: String): FileIndexer.File? =
        indexDao.getEntry(id)?.let {
            FileIndexer.File(
                it.gdriveFileId,
                it.name,
                it.isFolder,
                it.createdDate,
                it.modifiedDate,
                it.size
            )
        }
            ?: run {
                val driveId = resolveId(id)
                clientProvider.getClient()
                    ?.let { client ->
                        withContext(ioDispatcher) { client.fileDetailsOf(driveId, id) }
                    }
            }

    /**
     * Does not check that the entry is a folder.
     */
    override suspend fun getFolder(id: String): FileIndexer.File? =
        idProperties(id)

    /**
     * A local index hit short-circuits the Drive call. When signed out, an id missing from the
     * index reports false.
     */
    override suspend fun idExists(id: String): Boolean =
        indexDao.getEntry(id) != null
            || run {
                val driveId = resolveId(id)
                clientProvider.getClient()
                    ?.let { client ->
                        withContext(ioDispatcher) { client.driveFileExists(driveId) }
                    }
                    ?: false
            }

    override suspend fun generateNewIdFromName(name: String, parentId: String?): String? = null

    override suspend fun hasGalleryRoot(): Boolean = withContext(ioDispatcher) {
        // An empty stored id counts as no gallery root.
        !userPrefs.loadString("keyGalleryDriveRootId").isNullOrEmpty()
    }

    override suspend fun getLocalFilePath(drawingId: String): String? =
        withBusyTracking {
            val tracker = syncDao.getSyncMetadata(drawingId)
            withContext(ioDispatcher) { localFilePathOf(tracker, drawingId) }
        }

    /**
     * Returns null when the id cannot be resolved, but throws when nobody is signed in, unlike
     * idProperties and idExists, which just return null or false.
     */
    override suspend fun getRevisionId(id: String): String? {
        val driveId = resolveDriveId(id) ?: return null
        val client = clientProvider.getClient()
            ?: throw GoogleDriveAuthException("User is not signed in")
        return withContext(ioDispatcher) { client.fetchRevisionId(driveId) }
    }

    /**
     * Does nothing when the id has no sync record. The record is marked SYNC_PENDING with its
     * local path cleared before the upload is scheduled.
     */
    override suspend fun forceUpload(id: String) {
        val current = syncDao.getSyncMetadata(id) ?: return
        val updated = current.copy(
            localFilePath = null,
            syncStatus = SyncStatus.SYNC_PENDING
        )
        syncDao.setSyncMetadata(updated)
        scheduleUpload(id)
    }

    override suspend fun getStoredLocalFilePath(id: String): String? {
        val tracker = syncDao.getSyncMetadata(id)
        return tracker?.localFilePath
    }

    override suspend fun getSyncState(id: String): FileIndexer.SyncState? {
        val tracker = syncDao.getSyncMetadata(id)
        return when (tracker?.syncStatus) {
            SyncStatus.SYNCED -> FileIndexer.SyncState.Synced
            // An upload in progress is still reported as Pending.
            SyncStatus.SYNC_PENDING, SyncStatus.UPLOADING -> FileIndexer.SyncState.Pending
            SyncStatus.DOWNLOADING -> FileIndexer.SyncState.Downloading
            SyncStatus.SYNC_CONFLICT -> FileIndexer.SyncState.Conflict
            // Ids with no sync record are NotApplicable, not an error.
            null -> FileIndexer.SyncState.NotApplicable
        }
    }
}
