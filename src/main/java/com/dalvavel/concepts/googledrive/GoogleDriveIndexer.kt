/*
 * Keeps a local database index of a Google Drive folder tree of drawing files, and syncs those
 * drawings between a local cache directory and Drive, behind the FileIndexer interface. The index
 * is filled either by a depth-limited walk of the whole tree or, once a change page token is
 * stored, by applying Drive change lists. Both paths write through indexDao and then tell
 * registered folder listeners which folders and drawings changed. Registering a listener starts a
 * loop, switched on and off by pollingEnabled, that repeats refreshAll every pollIntervalMillis. A
 * new drawing gets a random local id and SYNC_PENDING metadata; its first upload creates the Drive
 * file and rekeys metadata and index entry to the Drive id, and later uploads compare revision ids
 * to detect conflicts. initialise sets actualRootId and the page token before other use, and most
 * public operations run inside withBusyTracking, which drives isBusy.
 */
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
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.services.drive.Drive
import timber.log.Timber
import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.SyncStatus
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import com.google.api.services.drive.model.Change
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.google.api.services.drive.model.File as DriveFile
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.cancel
import com.dalvavel.concepts.storage.filesystem.FileIndexer.ThumbnailResult
import java.io.OutputStream
import com.google.api.client.http.InputStreamContent
import com.dalvavel.concepts.googledrive.extractThumbnail as extractThumbnailInBackground
import com.dalvavel.concepts.googledrive.loadLocalThumbnail as readThumbnailFile
import com.dalvavel.concepts.googledrive.loadRemoteThumbnail as fetchRemoteThumbnail
import com.dalvavel.concepts.googledrive.drawingExists as drawingExistsOnDrive
import com.dalvavel.concepts.googledrive.loadInputStream as streamFile
import com.dalvavel.concepts.googledrive.loadIntoOutputStream as downloadFile
import com.dalvavel.concepts.googledrive.moveDrawing as moveOnDrive
import com.dalvavel.concepts.googledrive.renameDrawing as renameOnDrive

// The full scan lists folders down to this many levels below the gallery root
private const val MAX_WALK_DEPTH = 5

/**
 * runInTransaction groups the sync and index writes of a first-upload rekey. scheduleUpload is
 * handed a drawing id whenever a further upload is needed. pollingEnabled switches the poll loop
 * on and off while listeners are registered. pollIntervalMillis is the pause after each refresh,
 * 10 seconds by default.
 */
class GoogleDriveIndexer(
    private val clientProvider: GoogleDriveClientProvider,
    internal val syncDao: GDriveSyncDao,
    internal val indexDao: GDriveIndexDao,
    private val runInTransaction: suspend (suspend () -> Unit) -> Unit,
    val syncCacheDir: java.io.File,
    private val scheduleUpload: (String) -> Unit,
    private val backupFolderName: String,
    private val pollingEnabled: StateFlow<Boolean>,
    private val userPrefs: UserPreferences,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    private val pollIntervalMillis: Long = 10_000L,
) : FileIndexer, AutoCloseable {
    /**
     * SupervisorJob keeps one failed child (a reconcile, a poll loop or the initial refresh) from
     * cancelling its siblings. close cancels the whole scope.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Non-null while the pollingEnabled collector runs; registerListener starts polling only when
     * this is null, and stopPolling sets it back to null.
     */
    private var pollingJob: Job? = null

    /**
     * Logical id of the gallery root, used in the index and by callers. resolveId and
     * resolveDriveId translate it to actualRootId before Drive calls, and Drive listings map the
     * root's Drive id back to it.
     */
    override val root = "concepts_gdrive_root"
    /**
     * Holds one listener per folder id, so a second registration for the same folder replaces the
     * first. Every access is under synchronized(listeners).
     */
    private val listeners = mutableMapOf<String, FolderChangeListener>()
    /**
     * Drive id of the gallery root. It stays empty until initialise or setGalleryRoot sets it, and
     * reconcileFolder does nothing for the root while it is empty.
     */
    internal var actualRootId: String = ""
    /**
     * The last non-root folder registered; registering that same folder again skips the reconcile
     * a newly opened folder gets.
     */
    private var activeFolderId: String? = null
    /**
     * Change page token for the next delta refresh, mirrored in the stored index state; null makes
     * refreshAll run a full rescan.
     */
    private var lastPageToken: String? = null

    // Number of operations currently in progress.
    private val activeOperations = AtomicInteger(0)

    /**
     * Becomes true when the first overlapping operation enters withBusyTracking, and false when
     * the active count drops back to zero.
     */
    private val _isBusy = MutableStateFlow(false)
    override val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    /**
     * Shared by the path and stream imports. The client is read before the switch to the IO
     * dispatcher and is handed on as read, possibly null.
     */
    private suspend fun createDrawingFromFile(
        file: java.io.File,
        parentId: String,
        name: String,
        isTemp: Boolean,
    ): FileIndexer.File? {
        val nt = clientProvider.client
        val resolvedParentId = resolveId(parentId)
        return withContext(ioDispatcher) {
            // Both the given parentId and its resolved form are passed in; a temporary source file
            // is deleted afterwards.
            createDrawingFromFileTask(nt, parentId, isTemp, file, this@GoogleDriveIndexer, name, resolvedParentId)
        }
    }

    /**
     * Applies one fetched change list to the index and notifies listeners once for the whole list.
     * If the list is not the last page, nextPageToken is stored instead of a new start token, so
     * the next poll continues with the following page. A Drive JSON error that is not an auth
     * error drops the token and rebuilds the index with a full rescan. An auth error invalidates
     * the session; other failures are only logged and keep the old token for the next poll.
     */
    private suspend fun deltaRefresh(nt: Drive, startToken: String) {
        try {
            val changeList = withContext(ioDispatcher) {
                fetchChangeList(nt, startToken)
            }
            val dirtyFolderIds = mutableSetOf<String>()
            // Child ids per parent folder; only drawing changes are recorded here.
            val messages = mutableMapOf<String, MutableSet<String>>()
            changeList.changes?.forEach { change ->
                processChangeEntry(change, dirtyFolderIds, messages)
            }
            // Remember the token to continue polling from.
            val token = changeList.newStartPageToken ?: changeList.nextPageToken
            if (token != null) {
                lastPageToken = token
                // Only the token changes: the last full scan time is carried over from the stored
                // state, or 0 when no state is stored.
                indexDao.setState(
                    DbGDriveIndexState(
                        lastPageToken = token,
                        lastFullScanTime = indexDao.getState()?.lastFullScanTime ?: 0L,
                    )
                )
            }
            // Listeners are called after the token is saved; a changed folder with no registered
            // listener is skipped.
            notifyListeners(dirtyFolderIds, messages)
        } catch (e: GoogleJsonResponseException) {
            Timber.e(e, "deltaRefresh")
            val mapped = e.toGoogleDriveException()
            if (mapped is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            } else {
                lastPageToken = null
                fullRescan(nt)
            }
        } catch (e: Exception) {
            Timber.e(e, "deltaRefresh")
            if (e.toGoogleDriveException() is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            }
        }
    }

    /** Reads the thumbnail of a drawing file on the IO dispatcher; null on failure. */
    internal suspend fun extractThumbnail(file: java.io.File): ByteArray? = try {
        // Any exception while reading gives null, which callers pass on as the thumbnail.
        withContext(ioDispatcher) {
            extractThumbnailInBackground(file)
        }
    } catch (e: Exception) {
        null
    }



    /**
     * Lists the direct, non-trashed children of a Drive folder page by page. Folders and .concepts
     * drawings become index entries under parentId, the logical id the caller gives. A drawing
     * named "Sketch.concepts" becomes an entry named "Sketch". A missing size is stored as 0 and
     * missing dates as empty strings.
     */
    private suspend fun fetchChildrenFromDrive(
        client: Drive,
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
                    // A child whose Drive id is the gallery root's is stored under the logical
                    // root id, matching how the rest of the index refers to the root.
                    val id = if (file.id == actualRootId) root else file.id
                    val name = if (isFolder) rawName else rawName.removeSuffix(".concepts")
                    results += DbGDriveIndexEntry(
                        id,
                        parentId,
                        name,
                        isFolder,
                        file.createdTime?.toStringRfc3339().orEmpty(),
                        file.modifiedTime?.toStringRfc3339().orEmpty(),
                        file.getSize() ?: 0,
                        file.headRevisionId,
                    )
                }
                // The loop ends at the first page without a next token; otherwise the same query
                // is sent again with that token.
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
            Timber.e(e, "fetchChildrenFromDrive $parentId")
            // A failed page request throws, so the entries read before it are never taken for the
            // whole folder.
            throw e
        }
        return results
    }

    /**
     * Moves the sync metadata and index entry of a newly uploaded drawing from its
     * local id to its Drive file id. If the drawing was moved locally during the upload,
     * the Drive file is moved too; if it was edited during the upload, it stays
     * SYNC_PENDING and another upload is scheduled.
     */
    internal suspend fun finishFirstUpload(
        drawingId: String,
        metadata: DbGDriveSyncMetadata,
        indexEntry: DbGDriveIndexEntry,
        driveFileId: String,
        headRevisionId: String?,
        modifiedAtUploadStart: Long,
        client: Drive,
    ): FileIndexer.UploadResult {
        // The entry is read again because a local move during the upload may have changed its
        // parent. If the entry is gone, the parent captured at upload start is used.
        val currentEntry = indexDao.getEntry(drawingId)
        val effectiveParentId = currentEntry?.parentId ?: indexEntry.parentId
        if (currentEntry != null && currentEntry.parentId != indexEntry.parentId) {
            // Moves the Drive file from the folder it was created in to the current local parent,
            // both translated from the logical root id. This runs before the transaction, so a
            // failed move throws with the local-id records unchanged.
            client.moveFile(driveFileId, resolveId(indexEntry.parentId), resolveId(currentEntry.parentId))
        }
        // Example: the upload began when the file's modification time was 1000 and it is now 1500.
        // The rekeyed record then stays SYNC_PENDING with lastSyncTime 1000, and a new upload is
        // scheduled.
        val modifiedDuringUpload = File(metadata.localFilePath).lastModified() > modifiedAtUploadStart
        // Removing the local-id rows and writing the Drive-id rows go through runInTransaction
        // together. The new record carries the Drive id as both of its ids, which later sends
        // upload down the uploadExisting path.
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
        if (modifiedDuringUpload) {
            // Scheduled under the Drive id, because the local id no longer has metadata.
            scheduleUpload(driveFileId)
        }
        // Reports the old id, the new id and the parent the entry now has.
        return FileIndexer.UploadResult.Success(drawingId, driveFileId, effectiveParentId)
    }

    /**
     * Walks the whole Drive tree into the index and stores a fresh change page token,
     * so later change fetches can be incremental.
     */
    private suspend fun fullRescan(client: Drive) {
        // The start token is fetched before the walk, so changes made on Drive while the tree is
        // being listed are still returned by the next delta refresh.
        try {
            val token = withContext(ioDispatcher) {
                client.changes().startPageToken.execute().startPageToken
            }
            val all = mutableListOf<DbGDriveIndexEntry>()
            // The walk appends a folder's children before descending into them, so each entry's
            // parent is already in the depth map built below.
            walkDriveTree(client, actualRootId, root, all, 0)
            // An entry of a listed folder that the walk did not find was deleted on Drive and goes,
            // a folder with its children, as a removal change takes it. Folders at the walk's depth
            // limit were not listed, and drawings not yet uploaded have no Drive file; both stay.
            val depth = mutableMapOf(root to 0)
            // Example: folder A under the root gets depth 1 and folder B inside A gets depth 2. A
            // folder at depth 5 was never listed because the walk returns at that level, so its
            // indexed children are not checked.
            all.forEach { depth[it.gdriveFileId] = depth.getValue(it.parentId) + 1 }
            val listedFolders = listOf(root) + all.filter { it.isFolder && depth.getValue(it.gdriveFileId) < MAX_WALK_DEPTH }.map { it.gdriveFileId }
            for (entry in listedFolders.flatMap { indexDao.getChildren(it) }) {
                // Metadata whose driveFileId differs from the entry id covers two cases: a drawing
                // with no Drive file yet, and one whose first upload created the Drive file but
                // was not yet rekeyed.
                if (entry.gdriveFileId in depth || syncDao.getSyncMetadata(entry.gdriveFileId)?.let { it.driveFileId != entry.gdriveFileId } == true) continue
                indexDao.deleteEntry(entry.gdriveFileId)
                if (entry.isFolder) indexDao.deleteEntriesByParent(entry.gdriveFileId)
            }
            // A failure anywhere before this point leaves the stored token and scan time as they
            // were.
            indexDao.upsertEntries(all)
            lastPageToken = token
            indexDao.setState(
                DbGDriveIndexState(
                    lastPageToken = token,
                    lastFullScanTime = System.currentTimeMillis(),
                )
            )
            // Only the root's listener is told; other registered folders get no notification from
            // a full rescan.
            notifyListeners(setOf(root))
        } catch (e: Exception) {
            Timber.e(e, "fullRescan")
            if (e.toGoogleDriveException() is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            }
        }
    }

    /**
     * Returns the id of the revision listed just before revisionId. Example: for a revisionId
     * listed first, indexOfFirst gives 0 and getOrNull(-1) is null. For one not listed at all,
     * indexOfFirst gives -1 and getOrNull(-2) is null.
     */
    @Throws(GoogleDriveAuthException::class)
    private suspend fun getParentRevisionId(fileId: String, revisionId: String): String? {
        val client = clientProvider.client
            ?: throw GoogleDriveAuthException("User is not signed in")
        return withContext(ioDispatcher) {
            val revisions = client.revisions().list(fileId).execute().revisions.orEmpty()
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


    /**
     * Determine if the head revision in the folder index differs from the synced one,
     * i.e. the file has changed on Drive since the last sync.
     * Returns false if either revision is unknown or local changes exist.
     */
    private suspend fun isRemotelyStale(id: String, metadata: DbGDriveSyncMetadata?): Boolean {
        // Example: the synced metadata holds revision r1 and the index, updated by a later change
        // list, holds r2. With no pending, conflicting or newer local edits, the drawing is stale
        // and its thumbnail is fetched from Drive first.
        val indexEntry = indexDao.getEntry(id) ?: return false
        val driveHeadRev = metadata?.headRevisionId ?: return false
        val indexHeadRev = indexEntry.headRevisionId ?: return false

        return indexHeadRev != driveHeadRev && !hasLocalChanges(metadata)
    }

    // -- Thumbnails --

    private suspend fun loadLocalThumbnail(metadata: DbGDriveSyncMetadata?): FileIndexer.ThumbnailResult {
        // None means there is no local copy to read; Undetermined means reading failed.
        // loadDrawingThumbnail tells the two apart when both sources miss.
        return try {
            val file = metadata?.let { File(it.localFilePath) }
            if (file == null || !file.exists()) {
                return FileIndexer.ThumbnailResult.None
            }
            withContext(ioDispatcher) { readThumbnailFile(file) }
        } catch (e: Exception) {
            FileIndexer.ThumbnailResult.Undetermined
        }
    }

    private suspend fun loadRemoteThumbnail(id: String): FileIndexer.ThumbnailResult {
        // A null Drive id, as for a drawing never uploaded, means there is no remote thumbnail. A
        // missing client only means the thumbnail cannot be fetched now.
        val driveId = resolveDriveId(id)
        val driveClient = clientProvider.client
        if (driveId == null) return FileIndexer.ThumbnailResult.None
        if (driveClient == null) return FileIndexer.ThumbnailResult.Undetermined
        return try {
            withContext(ioDispatcher) { fetchRemoteThumbnail(driveClient, driveId) }
        } catch (e: Exception) {
            Timber.e(e, "getting thumbnail: $driveId")
            FileIndexer.ThumbnailResult.Undetermined
        }
    }

    /**
     * Only folders with a registered listener are called, each with the child ids recorded for it
     * or an empty set. Listeners run while the listeners lock is held.
     */
    private fun notifyListeners(changedSet: Set<String>, changedChildIds: Map<String, Set<String>> = emptyMap()) {
        synchronized(listeners) {
            val affectedIds = changedSet.filter { listeners.containsKey(it) }
            for (affectedId in affectedIds) {
                val listener = listeners[affectedId] ?: continue
                listener.onFolderChanged(affectedId, changedChildIds[affectedId] ?: emptySet())
            }
        }
    }

    // -- Change set processing --

    /**
     * Apply a single Drive change entry to the index. Records affected IDs into
     * [changedSet] and (for files) into [changedChildIds] under their parent.
     */
    private suspend fun processChangeEntry(
        changeItem: Change,
        changedSet: MutableSet<String>,
        changedChildIds: MutableMap<String, MutableSet<String>>,
    ) {
        // A change with no file id cannot be matched to any entry, so it is skipped.
        val fileId = changeItem.fileId ?: return
        val logicalId = if (fileId == actualRootId) root else fileId

        // A trashed file is handled the same as a change that reports removal.
        val isRemoved = changeItem.removed == true || changeItem.file?.trashed == true
        val file = changeItem.file

        if (isRemoved) {
            // Removed/trashed file — clean up from index
            val existing = indexDao.getEntry(logicalId)
            if (existing != null) {
                // The parent is marked changed so its listener sees the child disappear. A removal
                // for an id not in the index changes nothing.
                changedSet.add(existing.parentId)
                indexDao.deleteEntry(logicalId)
                if (existing.isFolder) {
                    indexDao.deleteEntriesByParent(logicalId)
                }
            }
            return
        }

        // Skip entries without a file or a parent
        val parentId = file?.parents?.firstOrNull()
        if (file == null || parentId == null) {
            Timber.w("processChangeEntry dropped $logicalId (${file?.name}): file=${file != null} parents=${file?.parents}")
            return
        }

        // Only the first listed parent is indexed. The root's Drive id is mapped to the logical
        // root, as in the full scan.
        val parentLogicalId = if (parentId == actualRootId) root else parentId

        // Guard: reject orphans — if the parent isn't in the index tree, skip.
        if (parentLogicalId != root && indexDao.getEntry(parentLogicalId) == null) {
            Timber.w("processChangeEntry dropped $logicalId (${file.name}): parent $parentId not in index (actualRootId=$actualRootId)")
            return
        }

        val isFolder = file.mimeType == "application/vnd.google-apps.folder"
        // Only folders and drawing files are indexed, drawings under their name without the suffix,
        // as the full scan does.
        if (!isFolder && file.name?.endsWith(".concepts") != true) return
        val indexName = if (isFolder) file.name ?: "" else file.name.removeSuffix(".concepts")

        val entry = DbGDriveIndexEntry(
            logicalId,
            parentLogicalId,
            indexName,
            isFolder,
            file.createdTime?.toStringRfc3339().orEmpty(),
            file.modifiedTime?.toStringRfc3339().orEmpty(),
            file.getSize() ?: 0L,
            file.headRevisionId,
        )
        // The upsert replaces any existing entry, so a rename or move on Drive overwrites the old
        // name and parent.
        indexDao.upsertEntries(listOf(entry))
        // A folder change also marks the folder itself, so a listener on it refreshes. A drawing
        // change is reported as a child id under its parent.
        changedSet.add(parentLogicalId)
        if (isFolder) {
            changedSet.add(logicalId)
        } else {
            changedChildIds.getOrPut(parentLogicalId) { mutableSetOf() }.add(logicalId)
        }
    }


    /**
     * Re-lists one folder's direct children from Drive and upserts them. Entries no longer on
     * Drive are not removed here, and without a client nothing happens.
     */
    private suspend fun reconcileFolder(folderId: String) {
        // The root needs its Drive id. While actualRootId is empty, before initialise or after a
        // reset, there is nothing to list.
        val resolvedParentId = if (folderId == root) actualRootId else folderId
        if (resolvedParentId.isEmpty()) return
        withBusyTracking {
            clientProvider.client?.let { client ->
                // A failed listing, like an empty child list, leaves the index untouched and
                // notifies no one.
                val entries = try {
                    fetchChildrenFromDrive(client, resolvedParentId, folderId)
                } catch (e: Exception) {
                    emptyList()
                }
                if (entries.isNotEmpty()) {
                    indexDao.upsertEntries(entries)
                    notifyListeners(setOf(folderId))
                }
            }
        }
    }

    /**
     * Returns true when a full rescan ran, and false after a delta refresh or when there is no
     * client. initialise uses false to also reconcile the root.
     */
    suspend fun refreshAll(): Boolean = withBusyTracking {
        val client = clientProvider.client ?: return@withBusyTracking false
        val token = lastPageToken
        val hasEntries = indexDao.count() > 0
        // An empty index forces a full walk even when a token is stored, since change lists alone
        // would not bring back entries that were never listed.
        if (token == null || !hasEntries) {
            fullRescan(client)
            true
        } else {
            deltaRefresh(client, token)
            false
        }
    }

    /**
     * Sync metadata takes precedence over the id itself. A drawing still keyed by its local id
     * resolves to its Drive file, and one never uploaded resolves to null because its driveFileId
     * is null. Ids without metadata are taken as Drive ids, with the root mapped to actualRootId.
     */
    private suspend fun resolveDriveId(id: String): String? {
        val metadata = syncDao.getSyncMetadata(id)
        if (metadata != null) return metadata.driveFileId
        return if (id == root) actualRootId else id
    }

    /**
     * Only the logical root is translated; any other id passes through unchanged.
     */
    private fun resolveId(id: String) = if (id == root) actualRootId else id

    /**
     * Path of the drawing's file in the sync cache. A drawing with no local copy yet is downloaded
     * from Drive first and recorded as synced at its Drive head revision; null when it has no
     * Drive file to fetch.
     */
    private suspend fun localFilePathOf(metadata: DbGDriveSyncMetadata?, drawingId: String): String? {
        // Without metadata the path comes from the id, e.g. syncCacheDir/abc.concepts for id abc.
        val localFile = metadata?.let { File(it.localFilePath) } ?: File(syncCacheDir, "$drawingId.concepts")
        // An empty file counts as missing and is downloaded again.
        if (localFile.exists() && localFile.length() > 0) return localFile.absolutePath
        // Null here means the drawing has no Drive file, so there is nothing to download.
        val driveId = resolveDriveId(drawingId) ?: return null
        val client = clientProvider.client ?: throw GoogleDriveAuthException("User is not signed in")
        // The cache directory may not exist before the first download.
        syncCacheDir.mkdirs()
        try {
            localFile.outputStream().use { GoogleDriveXKt.openFileInto(client, driveId, it) }
        } catch (e: Exception) {
            // A partial download is not kept, so the next open fetches the file again.
            localFile.delete()
            throw e
        }
        // Written only after the download succeeds. The head revision comes from the existing
        // metadata, or else from the index entry, so later staleness checks compare against the
        // revision last known for this drawing.
        syncDao.setSyncMetadata(
            DbGDriveSyncMetadata(
                drawingId,
                driveId,
                localFile.absolutePath,
                metadata?.headRevisionId ?: indexDao.getEntry(drawingId)?.headRevisionId,
                SyncStatus.SYNCED,
            )
        )
        return localFile.absolutePath
    }

    /**
     * Completes a first upload whose Drive file exists but whose rekey did not finish, reusing the
     * revision and time stored in the metadata. A drawing with no index entry fails without any
     * metadata change. A failed rekey sets the drawing back to SYNC_PENDING and rethrows the
     * mapped exception.
     */
    private suspend fun resumeFirstUpload(
        drawingId: String, metadata: DbGDriveSyncMetadata,
        driveFileId: String, client: Drive,
    ): FileIndexer.UploadResult {
        val indexEntry = indexDao.getEntry(drawingId) ?: return FileIndexer.UploadResult.Failure
        return withContext(ioDispatcher) {
            try {
                finishFirstUpload(
                    drawingId, metadata, indexEntry, driveFileId,
                    metadata.headRevisionId, metadata.lastSyncTime, client,
                )
            } catch (exception: Exception) {
                Timber.e(exception, "upload (resume rekey) $drawingId")
                syncDao.updateSyncStatus(drawingId, SyncStatus.SYNC_PENDING)
                throw exception.toGoogleDriveException()
            }
        }
    }

    /**
     * Collects pollingEnabled for as long as pollingJob lives. Each emitted value cancels the
     * running loop and, if true, starts a new one. A loop calls refreshAll, logs failures other
     * than cancellation, and waits pollIntervalMillis before the next round. With the default,
     * rounds start 10 seconds plus the refresh time apart.
     */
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
                                // Cancellation is rethrown so that cancelling loopJob or
                                // pollingJob ends the loop, instead of being logged and retried.
                                throw e
                            } catch (e: Exception) {
                                Timber.e(e, "polling")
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

    /**
     * Cancelling pollingJob also cancels the loop launched inside it, as that loop is its child.
     */
    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }



    /**
     * Uploads a new revision of a drawing already on Drive under its own id. Before writing, the
     * Drive head must still be the synced head. After writing, the Drive head must be the revision
     * just written, and its predecessor must be the old synced head. Any other outcome marks
     * SYNC_CONFLICT and returns Failure.
     */
    private suspend fun uploadExisting(
        id: String,
        metadata: DbGDriveSyncMetadata,
        fileId: String,
        file: File,
    ): FileIndexer.UploadResult {
        // Check if source file is consistent with our sync metadata
        val currentRevisionId = getRevisionId(id)
        // A null synced head skips this check, so a drawing with no recorded revision is written
        // regardless of what Drive holds.
        if (metadata.headRevisionId != currentRevisionId && metadata.headRevisionId != null) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_CONFLICT)
            return FileIndexer.UploadResult.Failure
        }

        // If opening or writing the stream fails below, the status goes back to SYNC_PENDING and
        // the mapped exception is rethrown.
        syncDao.updateSyncStatus(id, SyncStatus.UPLOADING)
        val thumbnail = extractThumbnail(file)

        // Store where the source file is before we start this upload
        val lastModified = file.lastModified()

        val stream = try {
            file.inputStream()
        } catch (e: Exception) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_PENDING)
            throw e.toGoogleDriveException()
        }
        val localRevisionId = try {
            stream.use { writeFile(fileId, it, thumbnail) }
        } catch (e: Exception) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_PENDING)
            throw e.toGoogleDriveException()
        }

        // Example: the synced head is r1 and writeFile returns r2. Drive reports head r2 and
        // revisions r1, r2, so r2's predecessor is r1 and the upload succeeds. If another device
        // wrote r1b in between, the predecessor is r1b and the drawing becomes SYNC_CONFLICT.
        val remoteRevisionId = getRevisionId(id)
        if (localRevisionId == null || remoteRevisionId != localRevisionId ||
            (metadata.headRevisionId != null && getParentRevisionId(fileId, localRevisionId) != metadata.headRevisionId)
        ) {
            syncDao.updateSyncStatus(id, SyncStatus.SYNC_CONFLICT)
            return FileIndexer.UploadResult.Failure
        }

        // The file changed while it was being uploaded, so another upload is needed
        val pendingChanges = file.lastModified() > lastModified
        // lastSyncTime is the modification time read before the upload, so an edit made during the
        // upload still counts as a local change afterwards.
        val newMetadata = metadata.copy(
            headRevisionId = localRevisionId,
            syncStatus = if (pendingChanges) SyncStatus.SYNC_PENDING else SyncStatus.SYNCED,
            lastSyncTime = lastModified
        )
        syncDao.setSyncMetadata(newMetadata)
        if (pendingChanges) {
            scheduleUpload(id)
        }
        // Both ids are the same because the drawing keeps its id.
        return FileIndexer.UploadResult.Success(id, id)
    }

    /**
     * First upload of a locally created drawing. The Drive file is created in the folder named by
     * its index entry, under the entry name plus .concepts, with the thumbnail hint attached. A
     * drawing with no index entry fails before its status changes.
     */
    private suspend fun uploadNew(
        id: String,
        metadata: DbGDriveSyncMetadata,
        file: File,
        client: Drive,
    ): FileIndexer.UploadResult {

        val entry = indexDao.getEntry(id) ?: return FileIndexer.UploadResult.Failure
        // A drawing created directly in the gallery root has parent root, translated here to the
        // Drive id.
        val parentId = resolveId(entry.parentId)

        syncDao.updateSyncStatus(id, SyncStatus.UPLOADING)

        val thumbnail = extractThumbnail(file)
        val driveFile = DriveFile().apply {
            setName(entry.name + ".concepts") // Name in drive being different is problematic..?
            setMimeType("application/concepts")
            setParents(listOf(parentId))
        }.withThumbnailHint(thumbnail)

        // Creates the Drive file, then rekeys the drawing to its Drive id (finishFirstUpload).
        return withContext(ioDispatcher) {
            uploadNewFile(file, client, driveFile, this@GoogleDriveIndexer, metadata, id, entry)
        }
    }


    /**
     * Depth-first listing that appends to result. folderPath becomes the parentId of the listed
     * entries, so the root's children carry the logical root and deeper entries carry their
     * parent's Drive id. Depth 0 lists the root; folders reached at depth 5 are not listed. Any
     * listing failure propagates and ends the whole walk.
     */
    private suspend fun walkDriveTree(client: Drive, folderId: String, folderPath: String, result: MutableList<DbGDriveIndexEntry>, depth: Int = 0) {
        // Stop descending after MAX_WALK_DEPTH levels of subfolders
        if (depth >= MAX_WALK_DEPTH) return
        val children = fetchChildrenFromDrive(client, folderId, folderPath)
        result.addAll(children)
        children.filter { it.isFolder }.forEach { walkDriveTree(client, it.gdriveFileId, it.gdriveFileId, result, depth + 1) }
    }

    /**
     * Counts overlapping operations so isBusy stays true until the last one ends. Example: two
     * calls overlap and the count goes 1, 2, then 1 when the first ends (still busy) and 0 when
     * the second ends, which sets isBusy false. Every exception leaves mapped to its Google Drive
     * form, and an auth failure also invalidates the session.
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
            // The decrement is in finally, so a failed or cancelled operation still gives up its
            // count.
            if (activeOperations.decrementAndGet() == 0) { _isBusy.value = false }
        }
    }

    /**
     * A drawing with no Drive file has no Drive name to clash with, so any name is allowed.
     * Without a client the check cannot run, and the answer is false.
     */
    override suspend fun canRenameTo(path: String, newName: String): Boolean {
        val driveFileId = syncDao.getSyncMetadata(path)?.driveFileId ?: return true
        val client = clientProvider.client ?: return false
        return withContext(ioDispatcher) { checkCanRenameTo(client, driveFileId, newName) }
    }

    /**
     * The root listener stays. If the root was never registered, the map is now empty and polling
     * stops.
     */
    override fun clearNonRootListeners() {
        synchronized(listeners) {
            listeners.keys.filter { it != root }.forEach { listeners.remove(it) }
            activeFolderId = null
            if (listeners.isEmpty()) {
                stopPolling()
            }
        }
    }

    /**
     * Cancels the poll loop and any pending reconcile or initial refresh. After this, work
     * launched on the scope no longer runs.
     */
    override fun close() {
        scope.cancel()
    }

    /**
     * Without a client nothing is copied and null is returned.
     */
    override suspend fun copy(source: String, destination: String): FileIndexer.File? {
        val client = clientProvider.client ?: return null
        return withContext(ioDispatcher) { copyDrawingEntry(client, source, destination, this@GoogleDriveIndexer) }
    }

    /**
     * isTemp is false, so the source file is kept after the drawing is created.
     */
    override suspend fun copyDrawingFromPath(sourceFilePath: String, folderId: String, drawingName: String): FileIndexer.File? = withBusyTracking {
        val file = java.io.File(sourceFilePath)
        createDrawingFromFile(file, folderId, drawingName, isTemp = false)
    }

    /**
     * The stream is first buffered into a uniquely named file in the sync cache, so the create
     * step works from a file as the path import does. If buffering fails, the partial file is
     * deleted and null is returned.
     */
    override suspend fun copyDrawingFromStream(inputStream: InputStream, toFolderId: String, drawingName: String): FileIndexer.File? = withBusyTracking {
        val tempFile = java.io.File(syncCacheDir, "import-${UUID.randomUUID()}.concepts")
        try {
            withContext(ioDispatcher) { copyDrawingFromStreamBuffered(inputStream, tempFile) }
        } catch (e: Exception) {
            Timber.e(e, "copyDrawingFromStream buffering to $toFolderId")
            tempFile.delete(); return@withBusyTracking null
        }
        createDrawingFromFile(tempFile, toFolderId, drawingName, isTemp = true)
    }

    /**
     * A missing client throws an auth error, while a drawing with no Drive file returns false.
     */
    override suspend fun copyDrawingToFile(drawingId: String, destinationFile: java.io.File): Boolean = withBusyTracking {
        val client = clientProvider.client ?: throw GoogleDriveAuthException("User is not signed in")
        val driveId = resolveDriveId(drawingId) ?: return@withBusyTracking false
        withContext(ioDispatcher) { copyDrawingToFileTask(destinationFile, client, driveId, drawingId) }
    }



  /**
   * Counted from the sync table alone, with no Drive call.
   */
  override suspend fun countUnsyncedDrawings(): Int =
    withContext(ioDispatcher) { syncDao.countUnsynced() }

  // --- Write operations ---

  override suspend fun createDrawing(parentId: String, name: String): FileIndexer.File {
    // Generate a new UUID and derive the local sync cache path from it.
    val id = UUID.randomUUID().toString()
    // No file is written here; only the cache path is recorded. Until the file has content,
    // drawingExists reports false for this drawing.
    val localFile = File(syncCacheDir, "$id.concepts")
    val now = System.currentTimeMillis().toString()

    // A null driveFileId marks the drawing as never uploaded, so upload takes the uploadNew path
    // and resolveDriveId returns null for it.
    syncDao.setSyncMetadata(
      DbGDriveSyncMetadata(
        gdriveFileId = id,
        driveFileId = null,
        localFilePath = localFile.absolutePath,
        headRevisionId = null,
        syncStatus = SyncStatus.SYNC_PENDING,
      )
    )

    // The index entry uses the same random id. Its creation and modification dates are epoch
    // milliseconds as text, unlike the RFC 3339 text stored for entries read from Drive.
    indexDao.upsertEntries(
      listOf(DbGDriveIndexEntry(id, parentId, name, false, now, now, 0L))
    )

    return FileIndexer.File(id, name, false, now, now, 0L)
  }

  /**
   * Without a client no folder is created, and the empty string is returned as the id.
   */
  override suspend fun createFolder(parentId: String, folderName: String, reuseIfPresent: Boolean): String =
    withBusyTracking {
      val canonicalParentId = resolveId(parentId)
      val drive = clientProvider.client ?: return@withBusyTracking ""
      withContext(ioDispatcher) {
        createFolderOnDrive(reuseIfPresent, drive, folderName, canonicalParentId, this@GoogleDriveIndexer, parentId)
      }
    }

  /**
   * A drawing on Drive is deleted there. A drawing only in the local cache loses its file,
   * metadata and index entry. The client check comes first, so both cases return false without a
   * client.
   */
  override suspend fun deleteDrawing(drawingId: String): Boolean {
    return withBusyTracking {
      val syncMeta = syncDao.getSyncMetadata(drawingId)
      val driveId = syncMeta?.driveFileId
      val drive = clientProvider.client ?: return@withBusyTracking false
      withContext(ioDispatcher) {
        if (driveId != null) {
          // Drawing was uploaded to Drive — delete it there
          deleteDrawingFromDrive(driveId, drive, syncMeta, this@GoogleDriveIndexer, drawingId)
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

  /**
   * Without a client nothing is deleted and false is returned. Both the Drive id and the caller's
   * logical id go to the delete step.
   */
  override suspend fun deleteFolder(folderId: String, onlyIfEmpty: Boolean): Boolean =
    withBusyTracking {
      val canonicalId = resolveId(folderId)
      val drive = clientProvider.client ?: return@withBusyTracking false
      withContext(ioDispatcher) {
        deleteFolderFromDrive(onlyIfEmpty, drive, canonicalId, this@GoogleDriveIndexer, folderId)
      }
    }

  override suspend fun deleteFolderNotes(folderId: String) {
    // No-op for Google Drive.
  }

  /**
   * The index entry stays, so the drawing is still listed. With no metadata, the next
   * getLocalFilePath builds the cache path from the id and tries to download the id as a Drive id.
   */
  override suspend fun discardLocalChanges(drawingId: String) {
    val syncMeta = syncDao.getSyncMetadata(drawingId) ?: return
    // Delete the local file and its sync metadata
    File(syncMeta.localFilePath).delete()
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
      return File(syncMeta.localFilePath).let { it.exists() && it.length() > 0 }
    }
    // Otherwise resolve the Drive file ID
    val driveId = resolveDriveId(drawingId) ?: return false
    val drive = clientProvider.client ?: return false
    return withContext(ioDispatcher) {
      drawingExistsOnDrive(drive, driveId)
    }
  }




    /**
     * The index answers first. Only an id missing from the index is looked up on Drive, and
     * without a client that lookup gives null.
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
                clientProvider.client
                    ?.let { client ->
                        withContext(ioDispatcher) { lookupIdProperties(client, driveId, id) }
                    }
            }

    /**
     * Folders are looked up the same way as drawings.
     */
    override suspend fun getFolder(id: String): FileIndexer.File? =
        idProperties(id)

    /**
     * The Drive check runs only when the index has no entry; without a client the answer is false.
     */
    override suspend fun idExists(id: String): Boolean =
        indexDao.getEntry(id) != null
            || run {
                val driveId = resolveId(id)
                clientProvider.client
                    ?.let { client ->
                        withContext(ioDispatcher) { client.fileExists(driveId) }
                    }
                    ?: false
            }

    /**
     * Returns null for every input.
     */
    override suspend fun generateNewIdFromName(parentId: String, name: String): String? = null

    /**
     * True once a root folder id is saved; the empty string that resetGalleryConnection saves
     * counts as no root.
     */
    override suspend fun hasGalleryRoot(): Boolean = withContext(ioDispatcher) {
        !userPrefs.loadString("keyGalleryDriveRootId").isNullOrEmpty()
    }

    /**
     * Busy tracking covers the possible download inside localFilePathOf.
     */
    override suspend fun getLocalFilePath(drawingId: String): String? =
        withBusyTracking {
            val tracker = syncDao.getSyncMetadata(drawingId)
            withContext(ioDispatcher) { localFilePathOf(tracker, drawingId) }
        }

    /**
     * A drawing with no Drive file returns null before the client is checked; a missing client
     * then throws an auth error. Only the headRevisionId field is requested.
     */
    override suspend fun getRevisionId(id: String): String? {
        val driveId = resolveDriveId(id) ?: return null
        val client = clientProvider.client
            ?: throw GoogleDriveAuthException("User is not signed in")
        return withContext(ioDispatcher) {
            client.files().get(driveId).setFields("headRevisionId").execute().headRevisionId
        }
    }

    /**
     * The drawing is marked pending and queued even when it is already synced. A drawing without
     * metadata is ignored.
     */
    override suspend fun forceUpload(id: String) {
        val current = syncDao.getSyncMetadata(id) ?: return
        val updated = current.copy(
            syncStatus = SyncStatus.SYNC_PENDING
        )
        syncDao.setSyncMetadata(updated)
        scheduleUpload(id)
    }

    /**
     * Unlike getLocalFilePath, this never downloads, and it returns the stored path even when no
     * file exists there.
     */
    override suspend fun getStoredLocalFilePath(id: String): String? {
        val tracker = syncDao.getSyncMetadata(id)
        return tracker?.localFilePath
    }

    /**
     * UPLOADING is reported as Pending; no metadata means the drawing is outside sync.
     */
    override suspend fun getSyncState(id: String): FileIndexer.SyncState {
        val tracker = syncDao.getSyncMetadata(id)
        return when (tracker?.syncStatus) {
            SyncStatus.SYNCED -> FileIndexer.SyncState.Synced
            SyncStatus.SYNC_PENDING, SyncStatus.UPLOADING -> FileIndexer.SyncState.Pending
            SyncStatus.DOWNLOADING -> FileIndexer.SyncState.Downloading
            SyncStatus.SYNC_CONFLICT -> FileIndexer.SyncState.Conflict
            null -> FileIndexer.SyncState.NotApplicable
        }
    }


    /**
     * Sets actualRootId from the saved preference, or from cli.mkdir called with the root id and
     * "Concepts". It also makes sure a change token exists, then starts a background refresh.
     * Without a client the setup is skipped, but the background refresh still starts and changes
     * nothing.
     */
    override suspend fun initialise() {
        try {
            withContext(ioDispatcher) {
                val cli = clientProvider.client ?: return@withContext
                cli.renameLegacyBackupFolder(backupFolderName)
                val rootId = userPrefs.loadString("keyGalleryDriveRootId") ?: ""
                
                actualRootId = if (rootId.isEmpty()) {
                    cli.mkdir(root, "Concepts")
                } else {
                    rootId
                }
                
                var state = indexDao.getState()
                var pageToken = state?.lastPageToken
                // A token taken here is stored before any scan. If the index is empty, the first
                // refreshAll still does a full rescan; otherwise later change lists start from
                // this point.
                if (state == null || pageToken == null) {
                    val sptReq = cli.changes().getStartPageToken()
                    val spt = sptReq.execute()
                    pageToken = spt.startPageToken
                    indexDao.setState(DbGDriveIndexState(0, pageToken, 0))
                }
                lastPageToken = pageToken
            }

            scope.launch {
                // false follows a delta refresh or a missing client; in that case the root is also
                // re-listed from Drive.
                if (!refreshAll()) {
                    val rootId = root
                    reconcileFolder(rootId)
                }
            }
            
        } catch (e: Exception) {
            Timber.e(e, "initialise failed")
            val again = e.toGoogleDriveException()
            if (again is GoogleDriveAuthException) {
                clientProvider.invalidateSession()
            }
        }
    }

    /**
     * Served from the index only. A folder not yet listed returns an empty list until a reconcile
     * or refresh fills it.
     */
    override suspend fun listChildren(parentId: String): List<FileIndexer.File> {
        return indexDao.getChildren(parentId).map { FileIndexer.File(it.gdriveFileId, it.name, it.isFolder, it.createdDate, it.modifiedDate, it.size) }
    }

    /**
     * Tries the local thumbnail first, or the remote one first when Drive holds a newer revision
     * than was synced. None is returned only when neither attempt was Undetermined. Example: a
     * local None and a remote Undetermined give Undetermined.
     */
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
        return if (source !is ThumbnailResult.Undetermined && source2 !is ThumbnailResult.Undetermined) {
            ThumbnailResult.None
        } else {
            ThumbnailResult.Undetermined
        }
    }

    /**
     * Returns null instead of throwing when the drawing has no Drive file or there is no client.
     */
    override suspend fun loadInputStream(fileId: String): InputStream? {
        val resolvedFileId = resolveDriveId(fileId) ?: return null
        val cli = clientProvider.client ?: return null
        return withContext(ioDispatcher) {
            streamFile(cli, resolvedFileId, fileId)
        }
    }


    /**
     * Writes nothing and returns normally when there is no Drive file or no client.
     */
    public override suspend fun loadIntoOutputStream(path: String, stream: OutputStream) {
        val fileId = resolveDriveId(path) ?: return
        val client = clientProvider.client ?: return
        withContext(ioDispatcher) {
            downloadFile(client, fileId, stream)
        }
    }

    /**
     * Returns an empty string for every project.
     */
    public override suspend fun loadProjectNotes(projectId: String): String {
        return ""
    }

    /**
     * A drawing on Drive is moved there, and sourceProjectId is not used. A drawing never uploaded
     * only gets a new parent in its index entry.
     */
    public override suspend fun moveDrawing(drawingId: String, sourceProjectId: String, destProjectId: String): FileIndexer.MoveResult = withBusyTracking {
        val metadata = syncDao.getSyncMetadata(drawingId)
        val driveFileId = metadata?.driveFileId
        if (driveFileId != null) {
            val destDriveId = resolveId(destProjectId)
            val client = clientProvider.client ?: return@withBusyTracking FileIndexer.MoveResult.Error
            withContext(ioDispatcher) {
                moveOnDrive(
                    client, driveFileId, destDriveId,
                    drawingId, destProjectId
                )
            }
        } else {
            // No synced Drive file: update the projectId field in the local index only.
            indexDao.getEntry(drawingId)?.let { entry ->
                indexDao.upsertEntries(listOf(entry.copy(parentId = destProjectId)))
            }
            FileIndexer.MoveResult.Success(drawingId)
        }
    }

    /**
     * Example: a file saved at time 2000, after a sync recorded at 1500, is marked pending and
     * queued. A file not modified since the sync is left alone.
     */
    public override suspend fun onDrawingClosed(drawingId: String) {
        val metadata = syncDao.getSyncMetadata(drawingId) ?: return
        val file = File(metadata.localFilePath)
        if (file.exists() && file.lastModified() > metadata.lastSyncTime) {
            syncDao.updateSyncStatus(drawingId, SyncStatus.SYNC_PENDING)
            scheduleUpload(drawingId)
        }
    }

    /**
     * The map update and polling start happen under the lock; the reconcile is launched after the
     * lock is released. The root is reconciled on every registration, and another folder only when
     * it differs from activeFolderId.
     */
    public override fun registerListener(folderPath: String, owner: String?, listener: FolderChangeListener) {
        val reconcileId = synchronized(listeners) {
            listeners[folderPath] = listener
            if (pollingJob == null) startPolling()
            if (folderPath != root && folderPath != activeFolderId) {
                activeFolderId = folderPath
                folderPath
            } else if (folderPath == root) {
                folderPath
            } else {
                null  // already active; no immediate reconcile needed
            }
        }
        if (reconcileId != null) scope.launch { reconcileFolder(reconcileId) }
    }

    /**
     * Same split as moveDrawing: a Drive rename for uploaded drawings, an index-only rename
     * otherwise.
     */
    public override suspend fun renameDrawing(drawingId: String, toName: String): FileIndexer.RenameDrawingResult = withBusyTracking {
        val metadata = syncDao.getSyncMetadata(drawingId)
        val driveFileId = metadata?.driveFileId
        if (driveFileId != null) {
            val client = clientProvider.client ?: return@withBusyTracking FileIndexer.RenameDrawingResult.Error
            withContext(ioDispatcher) {
                renameOnDrive(client, driveFileId, toName, drawingId)
            }
        } else {
            // No synced Drive file: update the name field in the local index only.
            indexDao.getEntry(drawingId)?.let { entry ->
                indexDao.upsertEntries(listOf(entry.copy(name = toName)))
            }
            FileIndexer.RenameDrawingResult.Success(drawingId, toName)
        }
    }

    /**
     * A missing client returns Error before anything changes.
     */
    public override suspend fun renameFolder(folderId: String, toName: String): FileIndexer.RenameFolderResult = withBusyTracking {
        val client = clientProvider.client ?: return@withBusyTracking FileIndexer.RenameFolderResult.Error
        withContext(ioDispatcher) {
            renameFolderAndIndex(client, folderId, toName, this@GoogleDriveIndexer)
        }
    }


  /**
   * Clears the saved root id, every index entry and all sync metadata, and resets the stored token
   * and scan time. Local cache files are not deleted here.
   */
  override suspend fun resetGalleryConnection() {
    withContext(ioDispatcher) {
      userPrefs.saveString("keyGalleryDriveRootId", "")
      indexDao.clearAllEntries()
      syncDao.clearAllSyncMetadata()
      indexDao.setState(DbGDriveIndexState(lastPageToken = null, lastFullScanTime = 0L))
      lastPageToken = null
      actualRootId = ""
    }
    Timber.i("resetGalleryConnection: gallery Drive cache cleared")
  }

  // Notes are not stored on Google Drive.
  override suspend fun saveProjectNotes(drawingId: String, notes: String) {
  }

  /**
   * Same reset as resetGalleryConnection, but with the new folder as root. The refreshAll that
   * follows finds no token and so rebuilds the index with a full rescan, given a client.
   */
  override suspend fun setGalleryRoot(folderId: String) {
    withContext(ioDispatcher) {
      userPrefs.saveString("keyGalleryDriveRootId", folderId)
      indexDao.clearAllEntries()
      syncDao.clearAllSyncMetadata()
      indexDao.setState(DbGDriveIndexState(lastPageToken = null, lastFullScanTime = 0L))
      lastPageToken = null
      actualRootId = folderId
    }
    Timber.i("setGalleryRoot: gallery root switched to $folderId; rescanning")
    refreshAll()
  }

  /**
   * Polling stops once the last listener, the root's included, is gone.
   */
  override fun unregisterListener(folderId: String) {
    synchronized(listeners) {
      listeners.remove(folderId)
      if (folderId == activeFolderId) {
        activeFolderId = null
      }
      if (listeners.isEmpty()) {
        stopPolling()
      }
    }
  }

  /**
   * Picks the upload path from the metadata. No Drive id means a first upload; a Drive id
   * different from the drawing id means a first upload whose rekey did not finish; equal ids mean
   * a later upload. Missing metadata or a missing local file gives Failure. A missing client
   * throws an auth error, which withBusyTracking uses to invalidate the session.
   */
  override suspend fun upload(drawingId: String): FileIndexer.UploadResult {
    return withBusyTracking {
      val metadata = syncDao.getSyncMetadata(drawingId)
      val localFile = metadata?.let { File(it.localFilePath) }
      val driveClient = clientProvider.client
      when {
        metadata == null || localFile == null || !localFile.exists() -> {
          FileIndexer.UploadResult.Failure
        }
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

  /**
   * uploadExisting calls this with the Drive file id as name and an optional thumbnail, and treats
   * the returned id as the new head revision.
   */
  @Throws(GoogleDriveAuthException::class)
  override suspend fun writeFile(name: String, stream: InputStream, bytes: ByteArray?): String? {
    val client = clientProvider.client ?: throw GoogleDriveAuthException("User is not signed in")
    return withContext(ioDispatcher) {
      writeDriveFile(stream, bytes, client, name)
    }
  }
}
