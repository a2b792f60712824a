/*
 * Turns file-system drawing and folder elements from a project source into gallery model items,
 * and builds the sorted list of top-level folders. Every conversion passes a file-system id
 * through mapFileSystemId, so gallery items carry mapped ids rather than raw uids. Drawings also
 * ask their source's file system for sync state. The top-level listing maps folder ids once, hands
 * per-folder sorting to the file system, then reorders the result by name.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.DrawingBackupState
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryItem

class GalleryRepository : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    /**
     * The backup state is always Unknown here; only the sync status is read, from the source file
     * system's indexer state mapped by toSyncStatus.
     */
    private suspend fun DrawingElement.Drawing.toGalleryDrawing(source: ProjectSource): GalleryDrawing {
        val id = mapFileSystemId(FileSystemId.Drawing(source, uid))
        val fileSystem = getFileSystem(source)
        val syncStatus = fileSystem.getSyncState(uid).toSyncStatus()
        return GalleryDrawing(
            id,
            name,
            createdDate,
            modifiedDate,
            DrawingBackupState.Unknown,
            syncStatus
        )
    }

    /**
     * NotApplicable maps to SYNCED, so items outside sync show as synced rather than pending; as
     * an expression, this when must cover every state.
     */
    private fun FileIndexer.SyncState.toSyncStatus(): SyncStatus = when (this) {
        is FileIndexer.SyncState.Downloading -> SyncStatus.DOWNLOADING
        is FileIndexer.SyncState.Pending -> SyncStatus.SYNC_PENDING
        is FileIndexer.SyncState.Synced -> SyncStatus.SYNCED
        is FileIndexer.SyncState.NotApplicable -> SyncStatus.SYNCED
        is FileIndexer.SyncState.Conflict -> SyncStatus.SYNC_CONFLICT
    }

    /**
     * Children arrive already converted; this function does not walk the folder's contents.
     */
    private suspend fun DrawingElement.Folder.toGalleryFolder(
            source: ProjectSource,
            children: List<GalleryItem>
    ): GalleryFolder {
        val id = mapFileSystemId(FileSystemId.Folder(source, this.uid))
        return GalleryFolder(
            id,
            name,
            description,
            createdDate,
            modifiedDate,
            children
        )
    }

    private suspend fun topLevelFolders(source: ProjectSource, fileSystem: DrawingFileSystem): List<TopLevelFolder> {
        // Folder uid to mapped id, built once so the sorting lookup and the result share the same
        // ids.
        val folders = fileSystem.foldersIn().associateBy({ it.uid }, { folder ->
            mapFileSystemId(FileSystemId.Folder(source, folder.uid))
        })
        // Each folder's sorting is looked up by its mapped id, then keyed by uid for the file
        // system.
        val sortedFolders = fileSystem.topLevelFoldersWithFirstDrawing(folders.mapValues {
            getSorting(source, it.value)
        })
        // A folder absent from the map gets its id mapped afresh, and a null first drawing stays
        // null; names equal ignoring case, like "Sketches" and "sketches", fall back to id order.
        return sortedFolders.map { (folder, firstDrawable) ->
            TopLevelFolder(
                folders[folder.uid] ?: mapFileSystemId(FileSystemId.Folder(source, folder.uid)),
                folder.name,
                firstDrawable?.let { mapFileSystemId(FileSystemId.Drawing(source, it)) }
            )
        }
        // Sort alphabetically (case-insensitive), then by folder id
        .sortedWith(compareBy({ it.name.lowercase() }, { it.folderId.stringValue }))
    }
}
