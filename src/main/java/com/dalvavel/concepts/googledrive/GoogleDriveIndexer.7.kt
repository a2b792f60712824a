package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GoogleDriveIndexer(
  private val clientProvider: GoogleDriveClientProvider,
  private val syncDao: GDriveSyncDao,
  private val indexDao: GDriveIndexDao,
  private val syncCacheDir: File,
  private val ioDispatcher: CoroutineDispatcher,
) : FileIndexer, AutoCloseable {

  override suspend fun countUnsyncedDrawings(): Int =
    withContext(ioDispatcher) { syncDao.countUnsynced() }

  // --- Write operations ---

  override suspend fun createDrawing(parentId: String, name: String): FileIndexer.File {
    // Generate a new UUID and derive the local sync cache path from it.
    val id = UUID.randomUUID().toString()
    val localFile = File(syncCacheDir, "$id.concepts")
    val now = System.currentTimeMillis().toString()

    // No Drive call is made here. A null driveFileId marks the drawing as never uploaded, and
    // drawingExists and deleteDrawing take their local-only paths on that basis.
    syncDao.setSyncMetadata(
      DbGDriveSyncMetadata(
        documentId = id,
        driveFileId = null,
        localFilePath = localFile.absolutePath,
        remoteModifiedTime = null,
        status = SyncStatus.SYNC_PENDING,
        uploadedBytes = 0L,
      )
    )

    indexDao.upsertEntries(
      listOf(DbGDriveIndexEntry(id, parentId, name, false, now, now, 0L))
    )

    return FileIndexer.File(id, name, false, now, now, 0L)
  }

  override suspend fun createFolder(parentId: String, folderName: String, reuseIfPresent: Boolean): String =
    withBusyTracking {
      // Drive is called with the resolved ID, not the caller's parentId.
      val canonicalParentId = resolveId(parentId)
      // With no client this yields an empty ID rather than throwing.
      val drive = clientProvider.getClient() ?: return@withBusyTracking ""
      withContext(ioDispatcher) {
        drive.createFolderInDrive(parentId = canonicalParentId, folderName = folderName, reuseIfPresent = reuseIfPresent) { path, ext ->
          computeFullFilePath(path, ext)
        }
      }.orEmpty()
    }

  override suspend fun deleteDrawing(drawingId: String): Boolean {
    return withBusyTracking {
      val syncMeta = syncDao.getSyncMetadata(drawingId)
      val driveId = syncMeta?.driveFileId
      // The client is checked before branching, so with no client this returns false even for a
      // drawing that was never uploaded.
      val drive = clientProvider.getClient() ?: return@withBusyTracking false
      withContext(ioDispatcher) {
        if (driveId != null) {
          // Drawing was uploaded to Drive — delete it there
          DriveNetworkOp.Delete(documentId = drawingId, driveId = DriveId(driveId)).execute(drive, indexDao, syncDao, drawingId)
        } else {
          // Never uploaded — just clean up local file and sync metadata
          syncMeta?.localFilePath?.let { File(it).delete() }
          syncDao.deleteSyncMetadata(drawingId)
          indexDao.deleteEntry(drawingId)
          true
        }
      }
    }
  }

  override suspend fun deleteFolder(folderId: String, onlyIfEmpty: Boolean): Boolean =
    withBusyTracking {
      val canonicalId = resolveId(folderId)
      val drive = clientProvider.getClient() ?: return@withBusyTracking false
      withContext(ioDispatcher) {
        // When onlyIfEmpty is set, children are checked on Drive, and a non-empty folder is left
        // untouched with false returned.
        if (onlyIfEmpty && drive.folderHasChildren(canonicalId)) {
          return@withContext false
        }
        DriveNetworkOp.Delete(
          documentId = canonicalId,
          driveId = DriveId(canonicalId),
        ).execute(drive, indexDao, syncDao, canonicalId)
      }
    }

  override suspend fun deleteFolderNotes(folderId: String) {
    // No-op for Google Drive.
  }

  override suspend fun discardLocalChanges(drawingId: String) {
    val syncMeta = syncDao.getSyncMetadata(drawingId) ?: return
    // Delete the local file and its sync metadata
    File(syncMeta.localFilePath).delete()
    // Only sync metadata is removed. The index entry stays, unlike in deleteDrawing.
    syncDao.deleteSyncMetadata(drawingId)
  }

  // --- Existence check ---

  /**
   * For offline-created drawings ([DbGDriveSyncMetadata.driveFileId] is null),
   * returns true if the local sync cache file exists and is not empty. For
   * Drive-stored drawings, checks Drive for the resolved Drive file ID.
   */
  override suspend fun drawingExists(drawingId: String): Boolean {
    val syncMeta = syncDao.getSyncMetadata(drawingId)
    // Offline-created drawing: trust local sync metadata, no Drive required
    if (syncMeta != null && syncMeta.driveFileId == null) {
      // An empty cache file counts as missing, so a file that was created but never written is not
      // reported as an existing drawing.
      return File(syncMeta.localFilePath).let { it.exists() && it.length() > 0 }
    }
    // Otherwise resolve the Drive file ID
    val driveId = resolveDriveId(drawingId) ?: return false
    val drive = clientProvider.getClient() ?: return false
    return withContext(ioDispatcher) {
      // A null answer from Drive is treated as not existing.
      drive.drawingExistsOnDrive(driveId)
    } ?: false
  }

}
