package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.db.DbGDriveIndexState
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FolderChangeListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import unnamed.mp2
import unnamed.nt1
import unnamed.xs6

internal class GoogleDriveIndexer(
    private val clientProvider: GoogleDriveClientProvider,
    private val syncDao: GDriveSyncDao,
    private val indexDao: GDriveIndexDao,
    private val runInTransaction: suspend (suspend () -> Unit) -> Unit,
    val syncCacheDir: java.io.File,
    private val scheduleUpload: (String) -> Unit,
    private val backupFolderName: String,
    private val pollingEnabled: StateFlow<Boolean>,
    private val userPrefs: UserPreferences,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : FileIndexer, AutoCloseable {
    /**
     * SupervisorJob lets one failed child coroutine fail without cancelling the scope or its other
     * jobs.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    private var pollingJob: Job? = null

    private val root = "concepts_gdrive_root"
    private val listeners = mutableMapOf<String, FolderChangeListener>()
    internal var actualRootId: String = ""
    private var activeFolderId: String? = null
    private var lastPageToken: String? = null

    // Number of operations currently in progress.
    private val activeOperations = AtomicInteger(0)

    private val _isBusy = MutableStateFlow(false)
    internal val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    private suspend fun createDrawingFromFile(
        file: java.io.File,
        parentId: String,
        name: String,
        copy: Boolean,
    ): FileIndexer.File {
        val nt = clientProvider.getClient()
        val resolvedParentId = resolveId(parentId)
        return withContext(ioDispatcher) {
            // Both the given parentId and its resolved form are passed in.
            val (id, _) = createDrawingOnDrive(
                dir = syncCacheDir,
                backupFolderName = backupFolderName,
                file = file,
                parentId = parentId,
                name = name,
                copy = copy,
                nt = nt,
                resolvedId = resolvedParentId,
            )

            val localFile = DRIVE_PREFIX + LOCAL_INDEX_IDS_DIR + java.io.File.separator + id +
                PlatformFileExt.NTEXT_EXTENSION

            // The upload is scheduled only after the drawing has been created and given an id.
            scheduleUpload(id)

            object : FileIndexer.File {
                override val isTrashed = false
                override val isNtext = true
                override val fullPath = localFile

                // The thumbnail passed in wins. Only when it is null is the index entry for
                // localFile read.
                override suspend fun fetchThumbnail(current: SketchMetadata?) =
                    current ?: indexDao.getEntry(localFile)?.metadata
            }
        }
    }

    private suspend fun deltaRefresh(nt: nt1, startToken: String) {
        try {
            val changeList = withContext(ioDispatcher) {
                deltaRefreshChangeList(nt, startToken)
            }
            val dirtyFolderIds = mutableSetOf<String>()
            val messages = mutableMapOf<String, Set<String>>()
            // A null change list processes nothing and leaves the token unchanged, but listeners
            // are still notified with empty sets.
            changeList?.a()?.forEach { change ->
                processChangeEntry(change, dirtyFolderIds, messages)
            }
            // Remember the token to continue polling from.
            val token = changeList?.b() ?: changeList?.c()
            if (token != null) {
                lastPageToken = token
                // Keeps the stored lastFullScanTime, or uses 0 when there is no state yet, so only
                // the page token changes.
                indexDao.setState(
                    DbGDriveIndexState(
                        pageToken = token,
                        lastFullScanTime = indexDao.getState()?.lastFullScanTime ?: 0L,
                    )
                )
            }
            notifyListeners(dirtyFolderIds, messages)
        } catch (e: mp2) {
            xs6.a.e(e, "deltaRefresh")
            val mapped = toGoogleDriveException(e)
            if (mapped is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            } else {
                lastPageToken = null
                fullRescan(nt)
            }
        } catch (e: Exception) {
            xs6.a.e(e, "deltaRefresh")
            if (toGoogleDriveException(e) is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            }
        }
    }

    /** Reads the thumbnail of a drawing file on the IO dispatcher; null on failure. */
    internal suspend fun extractThumbnail(file: java.io.File): ByteArray? = try {
        withContext(ioDispatcher) {
            extractThumbnailInBackground(file)
        }
    } catch (e: Exception) {
        null
    }

}
