package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FolderChangeListener
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class GoogleDriveIndexer(
    /**
     * Provides access to the Drive API client.
     */
    private val clientProvider: GoogleDriveClientProvider,
    private val syncDao: GDriveSyncDao,
    private val indexDao: GDriveIndexDao,
    private val scheduleUpload: (drawingId: String) -> Unit,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val listeners: MutableMap<String, FolderChangeListener>,
) : FileIndexer, AutoCloseable {

    private var pollingJob: Job? = null
    private var activeFolderId: String? = null

    public override suspend fun loadIntoOutputStream(path: String, stream: OutputStream) {
        // An unresolvable path or unavailable client returns without writing anything to the
        // stream.
        val fileId = resolveDriveId(path) ?: return
        val client = clientProvider.getClient() ?: return
        withContext(ioDispatcher) {
            downloadFile(client, fileId, stream)
        }
    }

    public override suspend fun loadProjectNotes(projectId: String): String {
        return ""
    }

    public override suspend fun moveDrawing(drawingId: String, sourceProjectId: String, destProjectId: String): FileIndexer.MoveResult = withBusyTracking {
        val metadata = syncDao.getSyncMetadata(drawingId)
        val driveFileId = metadata?.driveFileId
        if (driveFileId != null) {
            val destDriveId = resolveId(destProjectId)
            val client = clientProvider.getClient() ?: return@withBusyTracking FileIndexer.MoveResult.Error
            // A null result from the Drive move is reported as Error.
            withContext(ioDispatcher) {
                moveOnDrive(
                    client, driveFileId, destDriveId,
                    syncDao, drawingId, destProjectId
                )
            } ?: FileIndexer.MoveResult.Error
        } else {
            // No synced Drive file: update the projectId field in the local index only.
            indexDao.getEntry(drawingId)?.let { entry ->
                indexDao.upsertEntries(listOf(entry.copy(projectId = destProjectId)))
            }
            // Reports success even when no local index entry exists.
            FileIndexer.MoveResult.Success(drawingId)
        }
    }

    public override suspend fun onDrawingClosed(drawingId: String) {
        val metadata = syncDao.getSyncMetadata(drawingId) ?: return
        val file = File(metadata.localFilePath)
        // Uploads only when the file changed after the last sync. A missing file or absent
        // metadata skips the upload.
        if (file.exists() && file.lastModified() > metadata.lastSyncTime) {
            // Marked pending before the upload is scheduled.
            syncDao.updateSyncStatus(drawingId, SyncStatus.SYNC_PENDING)
            scheduleUpload(drawingId)
        }
    }

    public override fun registerListener(folderPath: String, owner: String?, listener: FolderChangeListener) {
        // Holding the listeners lock makes the map write, the one-time polling start and the
        // active-folder switch atomic across threads; it returns the folder to reconcile, or null
        // when none is needed.
        val reconcileId = synchronized(listeners) {
            listeners[folderPath] = listener
            if (pollingJob == null) startPolling()
            // The root folder is reconciled on every registration; any other folder only when it
            // replaces the active one, so re-registering the active folder triggers nothing.
            if (folderPath != root && folderPath != activeFolderId) {
                activeFolderId = folderPath
                folderPath
            } else if (folderPath == root) {
                folderPath
            } else {
                null  // already active; no immediate reconcile needed
            }
        }
        // Launched after the lock is released, so reconciling never runs while holding the
        // monitor.
        if (reconcileId != null) scope.launch { reconcileFolder(reconcileId) }
    }

    public override suspend fun renameDrawing(drawingId: String, toName: String): FileIndexer.RenameDrawingResult = withBusyTracking {
        val metadata = syncDao.getSyncMetadata(drawingId)
        val driveFileId = metadata?.driveFileId
        if (driveFileId != null) {
            val client = clientProvider.getClient() ?: return@withBusyTracking FileIndexer.RenameDrawingResult.Error
            withContext(ioDispatcher) {
                renameOnDrive(client, driveFileId, toName, syncDao, drawingId)
            } ?: FileIndexer.RenameDrawingResult.Error
        } else {
            // No synced Drive file: update the name field in the local index only.
            indexDao.getEntry(drawingId)?.let { entry ->
                indexDao.upsertEntries(listOf(entry.copy(name = toName)))
            }
            FileIndexer.RenameDrawingResult.Success(drawingId, toName)
        }
    }

    public override suspend fun renameFolder(folderId: String, toName: String): FileIndexer.RenameFolderResult = withBusyTracking {
        val client = clientProvider.getClient() ?: return@withBusyTracking FileIndexer.RenameFolderResult.Error
        withContext(ioDispatcher) {
            renameFolderOnDrive(client, folderId, toName, syncDao)
        } ?: FileIndexer.RenameFolderResult.Error
    }
}
