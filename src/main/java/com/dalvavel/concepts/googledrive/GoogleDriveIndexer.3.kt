package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FolderChangeListener
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.DriveChange
import unnamed.LogHolder
import unnamed.ensureSuffix

class GoogleDriveIndexer : FileIndexer, AutoCloseable {

    // -- Dependencies --

    private val clientProvider: GoogleDriveClientProvider
    private val indexDao: GDriveIndexDao
    private val ioDispatcher: CoroutineDispatcher

    // -- Listeners --

    private val listeners = mutableMapOf<String, FolderChangeListener>()
    private val root: String

    /** Actual Drive folder ID of the logical root */
    private var actualRootId: String? = null

    /**
     * Determine if the head revision in the folder index differs from the synced one,
     * i.e. the file has changed on Drive since the last sync.
     * Returns false if either revision is unknown or local changes exist.
     */
    private suspend fun isRemotelyStale(id: String, metadata: DbGDriveSyncMetadata?): Boolean {
        val indexEntry = indexDao.getEntry(id) ?: return false
        val driveHeadRev = metadata?.headRevisionId ?: return false
        val indexHeadRev = indexEntry.headRevisionId ?: return false

        // If there are local changes, the file is not reported as remotely stale.
        return indexHeadRev != driveHeadRev && !hasLocalChanges(metadata)
    }

    // -- Thumbnails --

    private suspend fun loadLocalThumbnail(metadata: DbGDriveSyncMetadata?): FileIndexer.ThumbnailResult {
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
        val driveId = resolveDriveId(id)
        val driveClient = clientProvider.getClient()
        if (driveId == null) return FileIndexer.ThumbnailResult.None
        // A missing client gives Undetermined rather than None, because the answer is unknown, not
        // absent.
        if (driveClient == null) return FileIndexer.ThumbnailResult.Undetermined
        return try {
            withContext(ioDispatcher) { fetchRemoteThumbnail(driveClient, driveId) }
        } catch (e: Exception) {
            LogHolder.e(e, "getting thumbnail: $driveId")
            FileIndexer.ThumbnailResult.Undetermined
        }
    }

    private fun notifyListeners(changedSet: Set<String>, changedChildIds: Map<String, Set<String>> = emptyMap()) {
        // Listener callbacks run while holding the listeners lock.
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
        changeItem: DriveChange,
        changedSet: MutableSet<String>,
        changedChildIds: MutableMap<String, MutableSet<String>>,
    ) {
        val fileId = changeItem.fileId ?: return
        // The real Drive ID of the root folder is mapped to the logical root ID, so index keys and
        // listener keys stay the same whatever ID Drive gives the root.
        val logicalId = if (fileId == actualRootId) getRoot() else fileId

        // A trashed file is handled the same as a removed one.
        val isRemoved = changeItem.removed == true || changeItem.file?.trashed == true
        val file = changeItem.file

        if (isRemoved) {
            // Removed/trashed file — clean up from index
            val existing = indexDao.getEntry(logicalId)
            if (existing != null) {
                // The parent is marked changed because its listing lost a child. Removing a folder
                // also drops the entries whose parent is that folder.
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
            LogHolder.w("processChangeEntry dropped $logicalId (${file?.name}): file=${file != null} parents=${file?.parents}")
            return
        }

        // Parents get the same root mapping as the entry itself, so children of the Drive root are
        // filed under the logical root.
        val parentLogicalId = if (parentId == actualRootId) getRoot() else parentId

        // Guard: reject orphans — if the parent isn't in the index tree, skip.
        if (parentLogicalId != getRoot() && indexDao.getEntry(parentLogicalId) == null) {
            LogHolder.w("processChangeEntry dropped $logicalId (${file.name}): parent $parentId not in index (actualRootId=$actualRootId)")
            return
        }

        val isFolder = file.mimeType == "application/vnd.google-apps.folder"
        val indexName = if (isFolder) file.name ?: "" else (file.name ?: "").ensureSuffix(".concepts")

        val entry = DbGDriveIndexEntry(
            logicalId,
            parentLogicalId,
            indexName,
            isFolder,
            file.owner?.displayName ?: "",
            file.lastModifyingUser?.displayName ?: "",
            file.size ?: 0L,
            file.modifiedTime,
        )
        indexDao.upsertEntries(listOf(entry))
        changedSet.add(parentLogicalId)
        // A folder is marked changed itself, so its own listener fires. A file is recorded as a
        // changed child under its parent.
        if (isFolder) {
            changedSet.add(logicalId)
        } else {
            changedChildIds.getOrPut(parentLogicalId) { mutableSetOf() }.add(logicalId)
        }
    }
}
