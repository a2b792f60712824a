package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DriveClient
import unnamed.LogHolder

class GoogleDriveIndexer(
    private val clientProvider: GoogleDriveClientProvider,
    internal val syncDao: GDriveSyncDao,
    internal val indexDao: GDriveIndexDao,
    private val pollingEnabled: Flow<Boolean>,
    private val pollIntervalMillis: Long,
    private val ioDispatcher: CoroutineDispatcher,
) : FileIndexer, AutoCloseable {

    private var lastPageToken: String? = null
    private val scope = CoroutineScope(SupervisorJob())
    private var pollingJob: Job? = null

    internal var actualRootId: String = root

    private suspend fun reconcileFolder(folderId: String) {
        // The root alias maps to actualRootId. An empty id means the real root is not known yet,
        // so nothing is fetched.
        val resolvedParentId = if (folderId == root) actualRootId else folderId
        if (resolvedParentId.isEmpty()) return
        withBusyTracking {
            clientProvider.getClient()?.let { client ->
                val entries = fetchChildrenFromDrive(client, resolvedParentId, folderId)
                // An empty child list leaves the index untouched and notifies no one.
                if (entries.isNotEmpty()) {
                    indexDao.upsertEntries(entries)
                    notifyListeners(setOf(folderId))
                }
            }
        }
    }

    suspend fun refreshAll(): Boolean = withBusyTracking {
        val client = clientProvider.getClient() ?: return@withBusyTracking false
        val token = lastPageToken
        val hasEntries = indexDao.count() > 0
        // A full rescan runs when there is no page token or the index is empty. The result is true
        // only in that case.
        if (token == null || !hasEntries) {
            fullRescan(client)
            true
        } else {
            deltaRefresh(client, token)
            false
        }
    }

    private suspend fun resolveDriveId(id: String): String? {
        // Stored sync metadata wins over the root alias.
        val metadata = syncDao.getSyncMetadata(id)
        if (metadata != null) return metadata.driveFileId
        return if (id == root) actualRootId else id
    }

    private fun resolveId(id: String) = if (id == root) actualRootId else id

    private suspend fun resumeFirstUpload(
        drawingId: String, metadata: DbGDriveSyncMetadata,
        driveFileId: String, client: DriveClient,
    ): FileIndexer.UploadResult {
        val indexEntry = indexDao.getEntry(drawingId) ?: return FileIndexer.UploadResult.Failure
        return withContext(ioDispatcher) {
            try {
                finishFirstUpload(
                    drawingId, metadata, indexEntry, driveFileId,
                    metadata.headRevisionId, metadata.lastSyncTime, client,
                )
            } catch (exception: Exception) {
                LogHolder.e(exception, "upload (resume rekey) $drawingId")
                // Marking the drawing SYNC_PENDING lets a later sync retry it before the mapped
                // exception propagates.
                syncDao.updateSyncStatus(drawingId, SyncStatus.SYNC_PENDING)
                throw exception.toGoogleDriveException()
            }
        } ?: FileIndexer.UploadResult.Failure
    }

    private fun startPolling() {
        pollingJob = scope.launch {
            var loopJob: Job? = null
            pollingEnabled.collect { enabled ->
                loopJob?.cancel()
                loopJob = if (enabled) {
                    launch {
                        while (true) {
                            try {
                                refreshAll()
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                LogHolder.e(e, "polling")
                            }
                            delay(pollIntervalMillis)
                        }
                    }
                } else {
                    null
                }
            }
        }
    }

    private fun stopPolling() {
        // The polling loop is a child of this job, so it is cancelled too.
        pollingJob?.cancel()
        pollingJob = null
    }
}
