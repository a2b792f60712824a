/*
 * Moves a gallery folder between project sources by rebuilding it under the target and then
 * removing the original. Subfolders are moved by recursion, and drawings go through moveDrawing.
 * Each moved subfolder also carries its grouping sort order with it. Update events are then
 * emitted for the old parent and the target.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.gallery.model.ContentGrouping
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import unnamed.Logger

class GalleryRepository : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    // - SECTION - Updates -------------------------------------------------------------------------

    private val _updateEvents = MutableEventFlow<ChangeEvent>(1)

    // - SECTION - File System Methods -------------------------------------------------------------

    // Copies a folder, its subfolders and its drawings under the target folder, then deletes the original.
    // Returns the id of the new folder, or null if the folder has no name or a drawing could not be moved.
    private suspend fun moveFolderInternal(
        source: ProjectSource, id: GalleryId,
        targetSource: ProjectSource, targetId: GalleryId
    ) : GalleryId? {
        val fileSystem = getFileSystem(source)
        val nodeId = mapGalleryId(id).stringId
        // The source folder is scanned first, and only then are its parent, name, notes and
        // contents read.
        scanSourceUnlocked(source, id, 20)
        val parentId = fileSystem.findParentId(nodeId)
        val targetFileSystem = getFileSystem(targetSource)
        val name = fileSystem.getFolderName(nodeId)
        val notes = fileSystem.getFolderNotes(nodeId) ?: ""
        val contents = fileSystem.getContents(nodeId)
        // This check runs before createFolder, so a folder with no name leaves both file systems
        // unchanged.
        if (name == null) return null
        val targetNodeId = mapGalleryId(targetId).stringId
        val newFolderId = targetFileSystem.createFolder(targetNodeId, name, notes)
        val newFolderGalleryId = mapFileSystemId(FileSystemId.Folder(targetSource, newFolderId))
        Logger.d("created new folder $newFolderId")

        // folder contents
        for (i in contents.filterIsInstance<DrawingElement.Folder>()) {
            val contentLocalId = mapFileSystemId(FileSystemId.Folder(source, i.uid))
            // Each subfolder is rebuilt under the new folder. Its grouping sort order moves only
            // when that subfolder returns a new id. A null result does not stop the loop.
            val groupPathResult = moveFolderInternal(source, contentLocalId, targetSource, newFolderGalleryId)
            if (groupPathResult != null) {
                contentGrouping.moveGroupingSorting(source, contentLocalId, targetSource, groupPathResult)
            }
        }

        // move
        for (i in contents.filterIsInstance<DrawingElement.Drawing>()) {
            val drawingId = mapFileSystemId(FileSystemId.Drawing(source, i.uid))
            val result = moveDrawing(source, id, drawingId, targetSource, newFolderGalleryId, false)
            // On the first failed drawing move the method returns null. The original folder is
            // then neither deleted nor unregistered.
            if (result != GalleryMoveResult.Success) {
                return null
            }
        }
        deleteMovedFolder(id, source)
        fileSystem.unregisterFolder(nodeId)

        // events
        val parentGalleryId = mapFileSystemId(FileSystemId.Folder(source, parentId))
        _updateEvents.add(ChangeEvent.UpdateEvent(source, parentGalleryId))
        _updateEvents.add(ChangeEvent.UpdateEvent(targetSource, targetId))

        return newFolderGalleryId
    }

    // - SECTION - Content Grouping ----------------------------------------------------------------

    private val contentGrouping = ContentGrouping()
}
