/*
 * Handles gallery-side folder renames and moves drawings to the trash. A gallery id is mapped to a
 * file-system id, the drawing's content is streamed into the trash, the gallery id is remapped to
 * the new trash drawing, and only then is the original deleted.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import unnamed.AppLogs

class GalleryRepository(
    val idMapping: GalleryIdMapper,
    val defaultNames: GalleryDefaultNames,
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    private fun mapRenameFolder(
        result: FileIndexer.RenameFolderResult,
        source: ProjectSource,
    ): RenameFolderResult {
        // The three indexer outcomes map one-to-one, and a success keeps the caller's source with
        // the new folder id.
        return when (result) {
            FileIndexer.RenameFolderResult.Error -> RenameFolderResult.Error
            FileIndexer.RenameFolderResult.FolderExists -> RenameFolderResult.FolderExists
            is FileIndexer.RenameFolderResult.Success -> {
                RenameFolderResult.Success(
                    FileSystemId.Folder(source, result.newId)
                )
            }
        }
    }

    private suspend fun moveDrawingToTrash(
        source: ProjectSource,
        fileName: String,
        galleryId: GalleryId,
    ): Boolean {
        val fileSystem = getFileSystem(source)
        val trash = getFileSystem(ProjectSource.Trash)

        // An unmapped gallery id fails without touching either file system.
        val fromId = mapGalleryId(galleryId) ?: return false
        AppLogs.logger.i("moveDrawingToTrash: from $source")
        // When the mapping points to another source, alreadyMovedOn gives the result and nothing
        // is moved.
        if (fromId.source != source) {
            return alreadyMovedOn(source, fromId)
        }
        val id = fromId.stringId
        // Nothing left in the source to move.
        if (!fileSystem.idExists(id)) return true
        val name = fileSystem.find(id)?.name ?: defaultNames.drawingName
        val parentId = fileSystem.findParentId(id)

        // The unsynced local stream is tried first, then the stored one; with neither, nothing
        // changes.
        val inputStream = unsyncedLocalInputStream(fileSystem, id) ?: fileSystem.loadInputStream(id) ?: return false
        // use closes the stream after import, and a null import result stops before any remapping
        // or deletion.
        val result = inputStream.use { stream ->
            val folder = FileSystemId.Folder(source, parentId)
            trash.importDrawingFromStream(stream, fileName, name, folder)
        } ?: return false
        AppLogs.logger.d("new drawing in trash: $result")
        // The source is deleted only after the trash copy exists and the id points to it.
        idMapping.change(galleryId, FileSystemId.Drawing(ProjectSource.Trash, result.uid))
        fileSystem.deleteDrawing(id)
        return true
    }
}
