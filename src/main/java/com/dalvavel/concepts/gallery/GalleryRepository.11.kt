/*
 * Restores trashed folders into a project source and rescans whole sources or single folders,
 * acting as a listener for drawing file-system content and gallery search. Gallery ids are turned
 * into file-system ids through idMapping. A restore reads a trash folder's contents, rebuilds its
 * tree depth first in the destination source, and drops the trash mapping once the folder is
 * deleted. Scans go to the source's file system, and a folder scan that returns results reports
 * its folder and drawing counts to analytics.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryId
import unnamed.ax6

class GalleryRepository : DrawingFileSystem.FileSystemContentListener,
    GallerySearchElement.Listener {

    // Gallery fields

    private var analytics: Analytics? = null

    // IdMapping

    internal val idMapping: GalleryIdMapper

    // Recreates the trash folder under the destination folder, restores its subfolders and drawings
    // into it, then deletes the trash folder once no drawings are left in it.
    private suspend fun restoreTrashFolder(
        trashFolderId: FileSystemId,
        name: String,
        fileSystem: DrawingFileSystem,
        source: ProjectSource,
        destinationFolderId: String
    ) {
        val trashContents = fileSystem.getContents(trashFolderId.stringId)
        ax6.a.d("restoreTrashFolder $trashFolderId $name destinationFolderId:$destinationFolderId, trashContents\n$trashContents")

        // The copy is created in the destination source's file system, not the one the contents
        // are read from, and its id becomes the parent for nested restores.
        val newFolderId = getFileSystem(source).createFolder(destinationFolderId, name, "", null, true)

        // Subfolders recurse with Trash as their source, so each nested level is read from the
        // trash and rebuilt under the new folder before this folder's drawings are moved.
        trashContents.filterIsInstance<DrawingElement.Folder>().forEach { folder ->
            restoreTrashFolder(
                FileSystemId.Folder(ProjectSource.Trash, folder.uid),
                folder.name,
                fileSystem,
                source,
                newFolderId
            )
        }

        // Mapped once and reused as the target for every drawing in this folder.
        val newFolderGalleryId = mapFileSystemId(FileSystemId.Folder(source, newFolderId))
        trashContents.filterIsInstance<DrawingElement.Drawing>().forEach { drawing ->
            restoreTrashDrawing(mapFileSystemId(FileSystemId.Drawing(source, drawing.uid)), newFolderGalleryId)
        }

        // The mapping is removed only when the delete call reports success, so a folder that still
        // holds drawings keeps its gallery id.
        if (deleteFolderWithoutDrawings(fileSystem, trashFolderId.stringId)) {
            idMapping.remove(trashFolderId)
        }
    }

    internal suspend fun restoreTrashFolderUnlocked(id: GalleryId, pair: Pair<*, *>) {
        ax6.a.d("restoreTrashFolder $id")

        // An unmapped id ends the restore without throwing; the exception object is only passed
        // along with the message.
        val fsId = mapGalleryId(id)
        if (fsId == null) {
            ax6.a.e(
                DrawingOperationException("restore trash folder"),
                "no mapping for $id, nothing restored"
            )
            return
        }

        restoreMappedTrashFolder(id, fsId, pair)
    }

    private suspend fun scanSourceUnlocked(
        source: ProjectSource,
        id: GalleryId,
        depth: Int,
        force: Boolean
    ): Boolean {

        val fs: DrawingFileSystem = getFileSystem(source)

        // An unavailable file system is not scanned at all and yields false.
        val available = fs.isAvailable()
        if (!available) {
            return false
        }

        var scanResult: DrawingFileSystem.ScanResults? = null
        // A root id scans the whole source and returns that result directly, so no analytics event
        // is sent for it.
        if (id.isRoot()) {
            // scan source
            return fs.scan(depth)
        } else {
            // A non-root id with no mapping leaves scanResult null, so the method returns false.
            val stringId = mapGalleryId(id)?.stringId
            if (stringId != null) {
                // scan folder
                scanResult = fs.scanFolder(stringId, depth, force)
            }
        }

        val result = scanResult

        // With no analytics set, a folder scan that returned results still counts as successful.
        if (result != null) {
            analytics?.let {
                it.logEvent(
                    AnalyticsEvent.GALLERY_SOURCE_SCAN,
                    mapOf(
                        "source" to source.name,
                        "depth" to result.depth.toString(),
                        "folders" to result.folders.toString(),
                        "drawings" to result.drawings.toString(),
                        "duration" to result.durationMs.toString()
                    )
                )
            }
        }

        return scanResult != null
    }
}
