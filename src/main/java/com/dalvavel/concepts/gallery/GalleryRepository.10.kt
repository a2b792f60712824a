/*
 * Keeps gallery contents in step with the drawing file systems, and here moves a trashed folder
 * back out of the trash. The trash name mapping gives the folder's origin, and a new parent is
 * chosen from that origin. The folder is unregistered from the trash, which is then rescanned.
 * Only after a successful rescan is the folder moved, and update events are queued for both the
 * trash and the destination.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileNameMapping
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import unnamed.AppLogs
import unnamed.ErrorLog
import unnamed.ValueHolder

class GalleryRepository : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    /**
     * Looked up by a trash folder's string id to find the FileSystemId it came from, which also
     * gives its source.
     */
    private val trashFileNameMapping: FileNameMapping

    /**
     * Moves a trashed folder back out of the trash, either into the given target gallery or
     * to the location it was trashed from.
     */
    private suspend fun restoreMappedTrashFolder(galleryId: GalleryId, fileSystemId: FileSystemId, target: ValueHolder<GalleryId>?) {
        // A null result means no origin is recorded, so the method stops before anything is
        // unregistered, moved or announced.
        val originalId = trashFileNameMapping.getFileSystemId(fileSystemId.stringId, false)
        if (originalId == null) {
            ErrorLog.e(galleryId, "Failed to find source for trash folder ")
            return
        }
        AppLogs.d(" -> $originalId")
        val originalSystem = getFileSystem(originalId.source)
        val trashSystem = getFileSystem(ProjectSource.Trash)
        // A folder with no stored name is restored under the default folder name.
        val folderName = trashSystem.getFolderName(fileSystemId.stringId) ?: defaultNames.folderName
        // An explicit target wins; otherwise fall back to the original location, or its root if that is gone
        val newParent = if (target != null) {
            mapGalleryId(target.t) ?: FileSystemId.Folder(originalId.source, defaultToRoot(originalSystem, "restoreTrashFolder"))
        } else if (originalSystem.idExists(originalId.stringId)) {
            originalId
        } else {
            FileSystemId.Folder(originalId.source, originalSystem.rootFileSystemId())
        }
        trashSystem.unregisterFolder(fileSystemId.stringId)
        // Whether the folder is moved depends on this rescan of the trash source succeeding.
        val success = scanSourceUnlocked(ProjectSource.Trash, galleryId, 20, false)
        if (success) {
            restoreTrashFolder(fileSystemId, folderName, trashSystem, originalId.source, newParent.stringId)
            // The destination parent is mapped back to a GalleryId so listeners refresh the
            // gallery that received the folder.
            _updateEvents.add(ChangeEvent.UpdateEvent(originalId.source, mapFileSystemId(newParent)))
        } else {
            AppLogs.e(DrawingOperationException("rescan before trash restore"), "incomplete walk of ${fileSystemId.stringId}, nothing restored")
        }
        // This is queued on both paths, so the trash view refreshes even when nothing was
        // restored.
        _updateEvents.add(ChangeEvent.UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash)))
    }

    private val defaultNames: GalleryDefaultNames
    private val _updateEvents: MutableEventFlow<ChangeEvent>

}
