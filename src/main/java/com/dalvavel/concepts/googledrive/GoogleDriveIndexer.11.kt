package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.db.DbGDriveIndexState
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FolderChangeListener
import java.io.File
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GoogleDriveIndexer : FileIndexer, AutoCloseable {
  private lateinit var clientProvider: GoogleDriveClientProvider
  private lateinit var userPrefs: UserPreferences
  private lateinit var ioDispatcher: CoroutineContext

  private lateinit var listeners: MutableMap<String, FolderChangeListener>
  private var activeFolderId: String? = null
  private var lastPageToken: String? = null

  internal lateinit var indexDao: GDriveIndexDao
  internal lateinit var syncDao: GDriveSyncDao
  internal var actualRootId: String? = null

  override suspend fun resetGalleryConnection() {
    withContext(ioDispatcher) {
      // This clears the same state as setGalleryRoot; keep the two in step.
      userPrefs.saveString("keyGalleryDriveRootId", "")
      indexDao.clearAllEntries()
      syncDao.clearAllSyncMetadata()
      indexDao.setState(DbGDriveIndexState(pageToken = null, lastIndexedAt = 0L))
      lastPageToken = null
      actualRootId = ""
    }
    LogHolder.logger.i("resetGalleryConnection: gallery Drive cache cleared")
  }

  // Notes are not stored on Google Drive.
  override suspend fun saveProjectNotes(drawingId: String, notes: String) {
  }

  override suspend fun setGalleryRoot(folderId: String) {
    withContext(ioDispatcher) {
      userPrefs.saveString("keyGalleryDriveRootId", folderId)
      indexDao.clearAllEntries()
      syncDao.clearAllSyncMetadata()
      indexDao.setState(DbGDriveIndexState(pageToken = null, lastIndexedAt = 0L))
      lastPageToken = null
      actualRootId = folderId
    }
    LogHolder.logger.i("setGalleryRoot: gallery root switched to $folderId; rescanning")
    // This runs after the context block, so the rescan starts from the cleared tables and a null
    // page token.
    refreshAll()
  }

  override fun unregisterListener(folderId: String) {
    // The removal, the active-folder reset and the empty check share one lock, so no other holder
    // of it sees a partial state.
    synchronized(listeners) {
      listeners.remove(folderId)
      if (folderId == activeFolderId) {
        activeFolderId = null
      }
      if (listeners.isEmpty()) {
        // Polling stops only when the last listener is gone.
        stopPolling()
      }
    }
  }

  override suspend fun upload(drawingId: String): FileIndexer.UploadResult {
    return withBusyTracking {
      val metadata = syncDao.getSyncMetadata(drawingId)
      val localFile = metadata?.let { File(it.localFilePath) }
      val driveClient = clientProvider.getClient()
      when {
        // A missing sync record or local file returns Failure before the sign-in check, so these
        // cases never throw an auth exception.
        metadata == null || localFile == null || !localFile.exists() -> {
          FileIndexer.UploadResult.Failure
        }
        // Being signed out throws instead of returning Failure, so callers can tell an auth
        // problem from a missing file.
        driveClient == null -> {
          throw GoogleDriveAuthException("User is not signed in")
        }
        else -> {
          val driveFileId = metadata.`driveFileId`
          when {
            driveFileId == null -> uploadNew(drawingId, metadata, localFile, driveClient)
            driveFileId != drawingId -> {
              // The Drive file ID differs from the drawing ID, so the first upload is not finished yet.
              resumeFirstUpload(drawingId, metadata, driveFileId, driveClient)
            }
            else -> {
              uploadExisting(drawingId, metadata, driveFileId, localFile)
            }
          }
        }
      }
    }
  }

  @Throws(GoogleDriveAuthException::class)
  override suspend fun writeFile(name: String, stream: InputStream, bytes: ByteArray): String {
    // The client is fetched on the caller's context. Only the write moves to the IO dispatcher.
    val client = clientProvider.getClient() ?: throw GoogleDriveAuthException("User is not signed in")
    return withContext(ioDispatcher) {
      writeFileContent(stream, bytes, client, name)
    }
  }

}
