/*
 * Restores a trashed drawing into a project source's file system and keeps gallery ids and
 * listeners in step. The trash name is resolved to its original file system id. The drawing is
 * then streamed from the trash into the chosen folder and the id mapping is repointed to the new
 * copy. Last, the trash copy is deleted and update events go out for the destination and the
 * trash.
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
import unnamed.ErrorLogger

class GalleryRepository(
    trashFileNameMapping: FileNameMapping,
    private val idMapping: GalleryIdMapper
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    private val trashFileNameMapping: FileNameMapping = trashFileNameMapping
    private val _updateEvents: MutableEventFlow<ChangeEvent>

    suspend fun restoreMappedTrashDrawing(
        trashDrawingId: GalleryId,
        name: String,
        destination: GalleryId?
    ) {
        // A missing mapping throws IllegalStateException through error, so nothing is imported or
        // deleted.
        val sourceFsId = trashFileNameMapping.getFileSystemId(name, false)
        if (sourceFsId == null) {
            error("Failed to find source for trash drawing $trashDrawingId")
        }

        val sourceFileSystem = getFileSystem(sourceFsId.source)
        val trashFileSystem = getFileSystem(ProjectSource.Trash)

        val newName = trashFileSystem.drawingName(name)

        // Restore into the requested folder, else the original location, else the source root.
        val fsId: FileSystemId = if (destination != null) {
            // A destination that cannot be mapped falls back to the source root, not to the
            // drawing's original location.
            mapGalleryId(destination)
                ?: FileSystemId.Folder(
                    sourceFsId.source,
                    sourceFileSystem.defaultToRoot("restoreTrashDrawing")
                )
        } else if (sourceFileSystem.idExists(sourceFsId.stringId)) {
            sourceFsId
        } else {
            FileSystemId.Folder(sourceFsId.source, sourceFileSystem.rootFileSystemId())
        }

        val inputStream = trashFileSystem.loadInputStream(name) ?: error("Drawing not found")
        // use closes the trash stream even when the import throws.
        val newId = inputStream.use {
            sourceFileSystem.importDrawingFromStream(
                inputStream = it,
                parentUid = fsId.stringId,
                name = newName
            )
        }

        // A failed import returns early, so the trash copy is kept and no events are emitted.
        if (newId == null) {
            ErrorLogger.e(DrawingOperationException("move drawing to trash"))
            return
        } else {
            idMapping.change(trashDrawingId, FileSystemId.Drawing(fsId.source, newId.uid))
        }

        // Deleting only after a successful import and remap means a failed import never loses the
        // drawing.
        trashFileSystem.deleteDrawing(name)

        // The first event refreshes the destination folder in the source; the second refreshes the
        // trash root.
        _updateEvents.add(
            ChangeEvent.UpdateEvent(sourceFsId.source, mapFileSystemId(fsId))
        )

        _updateEvents.add(
            ChangeEvent.UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash))
        )
    }

}
