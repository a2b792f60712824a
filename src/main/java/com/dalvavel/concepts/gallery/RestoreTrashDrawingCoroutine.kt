/*
 * Restores a trashed drawing to the project source it came from. The origin is looked up in the
 * repository's trash name mapping and a destination folder is chosen. The drawing's stream is then
 * imported into that file system, the gallery id is remapped to the new drawing, the trash copy is
 * deleted, and update events are queued for both the origin and the trash.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.GalleryRepository.ChangeEvent.UpdateEvent
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId

import timber.log.Timber
import unnamed.CoroutineErrors

private class RestoreTrashDrawingCoroutine(
    private val drawingId: GalleryId,
    private val toFolderId: GalleryId?,
    private val repository: GalleryRepository
) {
    suspend fun restoreTrashDrawing() {
        Timber.d("restoreTrashDrawing: $drawingId $toFolderId")

        // Throws if the gallery id has no file system mapping.
        val fileSystemDrawingId = repository.mapGalleryId(drawingId)!!.stringId

        val originId = repository.trashFileNameMapping.getFileSystemId(fileSystemDrawingId, false)

        // Without a recorded origin, nothing is moved and no event is sent.
        if (originId == null) {
            Timber.e("Failed to find source for trash drawing $drawingId")
            return
        }

        val targetFileSystem = repository.getFileSystem(originId.source)

        val drawingName = repository.getFileSystem(ProjectSource.Trash).drawingName(fileSystemDrawingId)

        // An explicit folder that fails to map falls back to the target root. With no folder
        // given, the origin id is reused if it still exists there, and the root is used otherwise.
        val toFileSystemId = if (toFolderId != null) {
            repository.mapGalleryId(toFolderId)
                ?: FileSystemId.Folder(
                    originId.source,
                    repository.defaultToRoot(targetFileSystem, "restoreTrashDrawing")
                )
        } else {
            if (targetFileSystem.idExists(originId.stringId)) originId
            else FileSystemId.Folder(originId.source, targetFileSystem.rootFileSystemId())
        }

        val trashFileSystem = repository.getFileSystem(ProjectSource.Trash)
        val inputStream = trashFileSystem.loadInputStream(fileSystemDrawingId)
        if (inputStream == null) {
            CoroutineErrors.raise("Drawing not found")
            return
        }
        // use closes the trash stream even if the import throws.
        val newDrawing = inputStream.use {
            targetFileSystem.importDrawingFromStream(inputStream, toFileSystemId.stringId, drawingName.orEmpty())
        }

        if (newDrawing == null) {
            Timber.e(DrawingOperationException("move drawing to trash"))
            return
        }
        repository.idMapping.change(drawingId,
            FileSystemId.Drawing(toFileSystemId.source, newDrawing.uid))
        // The trash copy is deleted only after the import succeeded and the id mapping was
        // repointed.
        trashFileSystem.deleteDrawing(fileSystemDrawingId)

        repository._updateEvents.add(UpdateEvent(originId.source,
            repository.mapFileSystemId(toFileSystemId)))
        repository._updateEvents.add(UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash)))
    }
}
