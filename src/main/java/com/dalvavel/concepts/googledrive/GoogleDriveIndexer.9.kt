package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.db.DbGDriveIndexState
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileIndexer.ThumbnailResult
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogHolder
import unnamed.ObservableState
import unnamed.StartPageTokenModel
import unnamed.StartPageTokenRequest

class GoogleDriveIndexer(
    private val clientProvider: GoogleDriveClientProvider,
    internal val syncDao: GDriveSyncDao,
    internal val indexDao: GDriveIndexDao,
    private val backupFolderName: String,
    private val userPrefs: UserPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    override val root: String
) : FileIndexer, AutoCloseable {

    private lateinit var actualRootId: String

    private var lastPageToken: String? = null

    override val isBusy: ObservableState<Boolean> = indexDao.isBusy()

    override suspend fun initialise() {
        try {
            withContext(ioDispatcher) {
                // Without a client the Drive setup below is skipped, but the background refresh is
                // still launched.
                val cli = clientProvider.client ?: return@withContext
                cli.renameLegacyBackupFolder(backupFolderName)
                val rootId = userPrefs.loadString("keyGalleryDriveRootId") ?: ""
                
                // A missing or empty saved id makes mkdir create the root folder.
                actualRootId = if (rootId.isEmpty()) {
                    cli.mkdir(root, "Concepts")
                } else {
                    rootId
                }
                
                var state = indexDao.getState()
                var pageToken = state?.lastPageToken
                // A start page token is requested only when no state row or no saved token exists;
                // an existing token is reused so changes since the last run are not skipped.
                if (state == null || pageToken == null) {
                    val sptReq = StartPageTokenRequest(cli, "GET", "changes/startPageToken", null, StartPageTokenModel::class.java)
                    cli.initialize(sptReq)
                    val spt = sptReq.execute()
                    pageToken = spt.startPageToken
                    indexDao.setState(DbGDriveIndexState(0, pageToken, 0))
                }
                lastPageToken = pageToken
            }

            // Launched on the scope so initialise returns without waiting for the refresh;
            // reconcileFolder runs only when refreshAll returns false.
            scope.launch {
                if (!refreshAll()) {
                    val rootId = root
                    reconcileFolder(rootId)
                }
            }
            
        } catch (e: Exception) {
            LogHolder.e(e, "initialise failed")
            val again = e.toGoogleDriveException()
            // Only auth failures drop the session; other failures are logged and swallowed.
            if (again is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            }
        }
    }

    override suspend fun listChildren(parentId: String): List<FileIndexer.File> {
        return indexDao.getChildren(parentId).map { FileIndexer.File(it.gdriveFileId, it.name, it.isFolder, it.createdDate, it.modifiedDate, it.size) }
    }

    override suspend fun loadDrawingThumbnail(fileId: String): ThumbnailResult {
        val metadata = syncDao.getSyncMetadata(fileId)
        val remotelyStale = isRemotelyStale(fileId, metadata)
        // Try the source that is more likely to be current first, then fall back to the other one
        var thumbnailResult = if (!remotelyStale) loadLocalThumbnail(metadata) else loadRemoteThumbnail(fileId)
        if (thumbnailResult is ThumbnailResult.Found) return thumbnailResult

        val source = thumbnailResult
        thumbnailResult = if (!remotelyStale) loadRemoteThumbnail(fileId) else loadLocalThumbnail(metadata)
        if (thumbnailResult is ThumbnailResult.Found) return thumbnailResult

        val source2 = thumbnailResult
        // None only when both sources gave a definite answer; if either lookup was Undetermined,
        // the result stays Undetermined so the caller can try again later.
        return if (source !is ThumbnailResult.Undetermined && source2 !is ThumbnailResult.Undetermined) {
            ThumbnailResult.None
        } else {
            ThumbnailResult.Undetermined
        }
    }

    override suspend fun loadInputStream(fileId: String): InputStream? {
        // Returns null when the id cannot be resolved or no client is available.
        val resolvedFileId = resolveDriveId(fileId) ?: return null
        val cli = clientProvider.client ?: return null
        return withContext(ioDispatcher) {
            streamFile(cli, resolvedFileId, fileId)
        }
    }
}
