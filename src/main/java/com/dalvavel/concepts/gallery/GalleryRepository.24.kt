/*
 * Keeps the gallery's folder tree in step with a drawing file system. renameFolder and scanSource
 * both run under one mutex, so a rename and a scan never interleave. restoreTrashDrawing does not
 * take the mutex: it runs the restore on the IO dispatcher inside the trash file system's withBusy
 * block.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.filesystem.withBusy
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GalleryRepository constructor(
    private val ioDispatcher: CoroutineDispatcher,
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    /**
     * Guards folder-structure work. It is held for the whole rename, including id remapping and
     * re-registration, and for each scan.
     */
    private val folderStructureMutex = Mutex()

    private val idMapping = GalleryIdMapper()

    suspend fun renameFolder(
        source: ProjectSource,
        id: GalleryId,
        name: String
    ): RenameFolderResult {
        val fileSystem = getFileSystem(source)
        return folderStructureMutex.withLock {
            // If the id maps to nothing, or to a value with no string id, the result is Error and
            // the file system is not touched.
            val unmappedId = mapGalleryId(id)
            val oldId = unmappedId?.stringId
            var parentId: String? = null
            if (unmappedId != null && oldId != null) {
                val element = fileSystem.getParent(id = oldId) as DrawingElement.Folder?
                parentId = element?.uid
            }
            // Fall back to the root when the folder has no parent folder
            val parentIdOrDefault = parentId ?: fileSystem.rootFileSystemId()
            val result = if (unmappedId != null && oldId != null) {
                // The old path is unregistered before the rename. On success, the new path is
                // registered last, after the parent's content has been refreshed.
                fileSystem.unregisterFolder(path = oldId)
                mapRenameFolder(fileSystem.renameFolder(path = oldId, name = name), source)
                    ?: RenameFolderResult.Error
            } else {
                RenameFolderResult.Error
            }

            if (result !is RenameFolderResult.Success) return@withLock result
            // Only a Success rebinds the caller's gallery id to the returned new id.
            idMapping.change(id, result.newId)
            onFolderContentChanged(fileSystem, parentIdOrDefault, true)
            fileSystem.registerFolder(path = result.newId.stringId)
            result
        }
    }

    suspend fun restoreTrashDrawing(drawingId: GalleryId, toFolderId: GalleryId): Unit =
        getFileSystem(ProjectSource.Trash).withBusy {
            withContext(ioDispatcher) {
                restoreTrashDrawingOnIo(drawingId, toFolderId)
            }
        }

    suspend fun scanSource(source: ProjectSource, id: GalleryId, depth: Int) {
        folderStructureMutex.withLock {
            // Callers must not already hold folderStructureMutex here, because a kotlinx Mutex is
            // not reentrant and the second lock would suspend forever.
            scanSourceUnlocked(source, id, depth)
        }
    }

}
