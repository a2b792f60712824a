/*
 * Builds gallery folders and backup entries from the drawing file system registered for each
 * project source. Every folder or drawing id read from a file system is wrapped in a FileSystemId
 * together with its source and passed through mapFileSystemId, so the models carry GalleryIds
 * rather than raw element uids. getDrawingToBackup reaches its file system through getFileSystem,
 * while the folder builders take the file system as an argument.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.backup.BackupFolder
import com.dalvavel.concepts.backup.DrawingToBackup
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GalleryItem
import unnamed.sortedByName

class GalleryRepository(
    private val fileSystems: Map<ProjectSource, DrawingFileSystem>,
    private val defaultNames: GalleryDefaultNames
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    private suspend fun galleryFolder(
        source: ProjectSource,
        fs: DrawingFileSystem,
        id: String,
        contents: List<GalleryItem>
    ): GalleryFolder? {
        // A missing id returns null, but a found element that is not a Folder makes the cast throw
        // ClassCastException, so callers must pass folder ids only.
        val folder = (fs.find(id) ?: return null) as DrawingElement.Folder
        val folderId = mapFileSystemId(FileSystemId.Folder(source = source, folderId = folder.uid))
        return GalleryFolder(
            id = folderId,
            name = folder.name,
            description = folder.description,
            createdDate = folder.createdDate,
            modifiedDate = folder.modifiedDate,
            contents = contents
        )
    }

    private suspend fun GalleryRepository.galleryRootFolder(
        id: GalleryId,
        source: ProjectSource,
        fs: DrawingFileSystem,
        elementId: String
    ): GalleryFolder {
        // The root folder has no metadata of its own, so its name comes from defaultNames for the
        // source and its description and dates are empty strings.
        return GalleryFolder(
            id = id,
            name = defaultNames.sourceName(source),
            description = "",
            createdDate = "",
            modifiedDate = "",
            contents = folderContents(source, fs, elementId, 2, 0)
        )
    }

    private suspend fun getDrawingFolderHierarchy(source: ProjectSource, fs: DrawingFileSystem, drawing: DrawingElement): List<BackupFolder> {
        // If getParentIds returns null, the hierarchy is an empty list. Parents whose name lookup
        // returns null are dropped, and the remaining folders are sorted by name.
        return fs.getParentIds(drawing.uid)?.mapNotNull { parentId ->
            val fsId = mapFileSystemId(FileSystemId.Folder(source = source, folderId = parentId))
            fs.getFolderName(parentId)?.let { folderName ->
                BackupFolder(fsId.stringValue, folderName)
            }
        }?.sortedByName() ?: emptyList()
    }

    private suspend fun getDrawingToBackup(source: ProjectSource, index: Int): DrawingToBackup? {
        val fs = getFileSystem(source)
        // Returns null if there is no drawing at the index or the fetch by uid fails, so no backup
        // entry is made.
        val drawing = fs.getDrawingAt(index)?.run { fs.fetchDrawing(uid) } ?: return null
        val drawingId: GalleryId = mapFileSystemId(FileSystemId.Drawing(source = source, drawingId = drawing.uid))
        return DrawingToBackup(
            id = drawingId,
            source = source,
            name = drawing.name,
            modifiedDate = drawing.modifiedDate,
            folders = getDrawingFolderHierarchy(source, fs, drawing)
        )
    }

    fun getFileSystem(source: ProjectSource): DrawingFileSystem {
        // Throws IllegalStateException for a source missing from the map, so callers must pass
        // only sources the repository was built with.
        return fileSystems[source] ?: error("Failed to find project source $source")
    }

}
