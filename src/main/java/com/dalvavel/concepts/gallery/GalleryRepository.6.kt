/*
 * Deletes a gallery folder by rebuilding its tree in the trash file system. The class also listens
 * for file-system content and gallery search events. It reads the folder's name, parent and
 * contents from the source and unregisters the folder there. It then recreates the folder in the
 * trash, recurses into subfolders and moves each drawing. Last, it points the id mapping at the
 * new trash folder.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

class GalleryRepository(
    internal val idMapping: GalleryIdMapper
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    // Moves a folder's contents, and then the folder itself, into the trash.
    private suspend fun moveFolderContentsToTrash(
        source: ProjectSource,
        id: FileSystemId,
        parentId: String? = null
    ): DeleteFolderResult {
        val sourceFileSystem = getFileSystem(source)
        val trashFileSystem = getFileSystem(ProjectSource.Trash)

        val name = sourceFileSystem.getFolderName(id.stringId)
        val newParentId = sourceFileSystem.findParentId(id.stringId)
        val contents = sourceFileSystem.getContents(id.stringId)

        // Unregistering happens before the name check, so the folder leaves the source even when
        // the result is Failed.
        sourceFileSystem.unregisterFolder(id.stringId)

        name ?: return DeleteFolderResult.Failed

        // An empty folder is not recreated in the trash, and its id mapping stays unchanged.
        if (contents.isEmpty()) {
            return DeleteFolderResult.Success(null)
        }

        // Top-level calls land in the trash root; recursive calls pass the trash folder created
        // one level up.
        val targetFolderId = parentId ?: trashFileSystem.rootFileSystemId()

        // Create the folder in the trash under parentId, or the trash root, and get its id
        val createdFolderId =
            trashFileSystem.createFolder(
                parentFolderId = targetFolderId,
                folderName = name,
                ownerId = "",
                originalParentId = FileSystemId.Folder(
                    source,
                    newParentId
                ),
                deletionProtected = true
            )

        contents.filterIsInstance<DrawingElement.Folder>().forEach { folder ->
            moveFolderContentsToTrash(
                source,
                FileSystemId.Folder(source, folder.uid),
                createdFolderId
            )
        }

        val drawings = contents.filterIsInstance<DrawingElement.Drawing>()

            drawings.forEach { drawing ->
                when (
                    moveDrawingToTrash(
                        source = source,
                        trashFolderId = createdFolderId,
                        id = mapFileSystemId(
                            FileSystemId.Drawing(
                                source,
                                drawing.uid
                            )
                        )
                    )
                ) {
                    // The first failed drawing ends the whole move: drawings already moved stay in
                    // the trash, and the mapping is not updated.
                    false -> return DeleteFolderResult.Failed
                    true -> {}
                }
            }

        // This runs only after every drawing has moved.
        idMapping.change(
            mapFileSystemId(id),
            FileSystemId.Folder(ProjectSource.Trash, createdFolderId)
        )

        return DeleteFolderResult.Success(createdFolderId)
    }

}
