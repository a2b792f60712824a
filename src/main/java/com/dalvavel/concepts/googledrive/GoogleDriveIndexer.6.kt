package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FolderChangeListener
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import unnamed.DriveClient
import unnamed.LogHolder

class GoogleDriveIndexer(
    private val clientProvider: GoogleDriveClientProvider,
    private val syncDao: GDriveSyncDao,
    private val syncCacheDir: java.io.File,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val listeners: MutableMap<String, FolderChangeListener>,
    private val activeOperations: AtomicInteger,
    private val _isBusy: MutableStateFlow<Boolean>,
) : FileIndexer, AutoCloseable {
    private var activeFolderId: String? = null

    private suspend fun walkDriveTree(client: DriveClient, folderId: String, folderPath: String, result: MutableList<DbGDriveIndexEntry>, depth: Int = 0) {
        // Stop descending after five levels of subfolders
        if (depth >= 5) return
        val children = fetchChildrenFromDrive(client, folderId, folderPath)
        result.addAll(children)
        children.filter { it.isFolder }.forEach { walkDriveTree(client, it.gdriveFileId, it.gdriveFileId, result, depth + 1) }
    }

    /**
     * Counts overlapping operations so the busy flag reflects all of them. Every exception leaves
     * as its mapped Drive form; auth failures also invalidate the session before rethrowing.
     */
    private suspend fun <T> withBusyTracking(block: suspend () -> T): T {
        activeOperations.incrementAndGet(); _isBusy.value = true
        try {
            return block()
        } catch (e: Exception) {
            val mapped = e.toGoogleDriveException()
            if (mapped is GoogleDriveAuthException) { clientProvider.invalidateSession() }
            throw mapped
        } finally {
            // Only the operation that brings the count to zero clears the flag, so one finishing
            // early cannot report idle while others still run.
            if (activeOperations.decrementAndGet() == 0) { _isBusy.value = false }
        }
    }

    override suspend fun canRenameTo(path: String, newName: String): Boolean {
        // A path with no sync metadata has no Drive file to clash with, so any name is allowed;
        // signed out, renames are refused.
        val driveFileId = syncDao.getSyncMetadata(path)?.driveFileId ?: return true
        val client = clientProvider.client ?: return false
        return withContext(ioDispatcher) { checkRenameAllowed(client, driveFileId, newName) }
    }

    override fun clearNonRootListeners() {
        synchronized(listeners) {
            // The filtered key list is a copy, so removing entries does not modify the keys view
            // being iterated.
            listeners.keys.filter { it != root }.forEach { listeners.remove(it) }
            activeFolderId = null
            // Polling stops only when no listeners remain, including the root one.
            if (listeners.isEmpty()) {
                stopPolling()
            }
        }
    }

    override fun close() {
        // Cancels the injected scope itself, stopping every coroutine launched in it.
        scope.cancel()
    }

    override suspend fun copy(source: String, destination: String): FileIndexer.File? {
        val client = clientProvider.client ?: return null
        return withContext(ioDispatcher) { copyFileOnDrive(client, source, destination, this@GoogleDriveIndexer) }
    }

    override suspend fun copyDrawingFromPath(sourceFilePath: String, folderId: String, drawingName: String): FileIndexer.File? = withBusyTracking {
        val file = java.io.File(sourceFilePath)
        createDrawingFromFile(file, folderId, drawingName, isTemp = false)
    }

    override suspend fun copyDrawingFromStream(inputStream: InputStream, toFolderId: String, drawingName: String): FileIndexer.File? = withBusyTracking {
        // A random name keeps concurrent imports from sharing one buffer file.
        val tempFile = java.io.File(syncCacheDir, "import-${UUID.randomUUID()}.concepts")
        try {
            withContext(ioDispatcher) { bufferStream(inputStream, tempFile) }
        } catch (e: Exception) {
            LogHolder.e(e, "copyDrawingFromStream buffering to $toFolderId")
            // Buffering failures are logged and return null rather than propagating.
            tempFile.delete(); return@withBusyTracking null
        }
        createDrawingFromFile(tempFile, toFolderId, drawingName, isTemp = true)
    }

    override suspend fun copyDrawingToFile(drawingId: String, destinationFile: java.io.File): Boolean = withBusyTracking {
        val client = clientProvider.client ?: throw GoogleDriveAuthException("User is not signed in")
        val driveId = resolveDriveId(drawingId) ?: return@withBusyTracking false
        withContext(ioDispatcher) { copyDriveFileTo(destinationFile, client, driveId, drawingId) }
    }
}
