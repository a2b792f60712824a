package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.extensions.copyFile
import com.dalvavel.concepts.gallery.search.SearchResults
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AppLogs

/**
 * Holds the gallery's search results and its thumbnail and drawing-closed event streams, and
 * routes drawing and folder work to the file system for each ProjectSource.
 */
class GalleryRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>,
    private var engineSearch: GallerySearchElement? = null,
    private val defaultNames: GalleryDefaultNames
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    /**
     * Each SearchResults carries a revision. clearSearch adds one to it on every clear (for
     * example 0 becomes 1), so two cleared states are told apart by revision even when both lists
     * are empty.
     */
    private val engineSearchResults = MutableStateFlow(SearchResults(emptyList(), 0))
    private val fileSystemSearchResults = MutableStateFlow(SearchResults(emptyList(), 0))
    /**
     * These shared flows keep no replay, so an id emitted before a collector subscribes is never
     * delivered to that collector later.
     */
    private val _thumbnailInvalidations = MutableSharedFlow<GalleryId>()
    private val drawingClosed = MutableSharedFlow<GalleryId>()

    // Drop ui searches
    fun clearSearch() {
        // Nothing is sent when no search element is set; otherwise the element is given an empty
        // query.
        engineSearch?.search("")
        engineSearchResults.update { SearchResults(emptyList(), it.revision + 1) }
        fileSystemSearchResults.update { SearchResults(emptyList(), it.revision + 1) }
    }

    fun clearThumbnail(id: GalleryId) {
        // Drops every cached thumbnail whose key equals id before announcing the invalidation.
        thumbnailCache.clearWhere { it == id }
        _thumbnailInvalidations.tryEmit(id)
    }

    /** Tells the drawing's file system and any listeners that the drawing was closed. */
    suspend fun closeDrawing(id: GalleryId) {
        val fileSystemId = mapGalleryId(id)
        // When the gallery id has no file-system mapping, the file system is not told, but
        // drawingClosed is still emitted.
        if (fileSystemId != null) {
            val fileSystem = getFileSystem(fileSystemId.source)
            fileSystem.onDrawingClosed(fileSystemId.stringId)
        }
        drawingClosed.emit(id)
    }

    /** Copies the file to the desired destination, overwrite it if it already existing. */
    suspend fun copyFile(projectSource: ProjectSource, elementId: GalleryId, exportFilePath: String) =
        withContext(ioDispatcher) {
            // A null input stream means nothing is copied and the block yields null. Both streams
            // are closed by use even if copying throws, and opening the FileOutputStream truncates
            // an existing file.
            loadDrawingInputStream(projectSource, elementId)?.use { input ->
                FileOutputStream(File(exportFilePath)).use { output ->
                    copyFile(input, output)
                    AppLogs.d("copied file")
                }
            }
        }

    suspend fun buildSelectedFolderData(
        source: ProjectSource,
        galleryId: GalleryId
    ): FolderData {
        val system = getFileSystem(source)
        // If the gallery id has no file-system mapping, the folder falls back to the root id.
        val fileSystemId = mapGalleryId(galleryId)?.stringId ?: defaultToRoot(system, "buildSelectedFolderData")
        val folderName =
            if (fileSystemId == system.rootFileSystemId()) {
                // the root folder takes the source's default name
                defaultNames(source)
            } else {
                system.getFolderName(fileSystemId)
            }
        val moveFolders = system.getParentIds(fileSystemId)?.map {
            mapFileSystemId(FileSystemId.Folder(source, it))
        }
        // An empty string is used when the folder has no parent name.
        val moveFolderText = system.getParentName(fileSystemId) ?: ""
        // A missing folder name or parent list discards everything and describes the source's root
        // instead, with no move folders.
        return if (folderName == null || moveFolders == null) {
            // fall back to the source's root folder
            FolderData(
                source,
                GalleryId(source),
                defaultNames(source),
                emptyList(),
                ""
            )
        } else {
            FolderData(
                source,
                mapFileSystemId(FileSystemId.Folder(source, fileSystemId)),
                folderName,
                moveFolders,
                moveFolderText
            )
        }
    }

    suspend fun countUnsyncedGDriveDrawings(): Int {
        return getFileSystem(ProjectSource.GDrive).countUnsyncedDrawings()
    }

    /**
     * Returns true only when the file system does not report low disk space.
     */
    fun checkMinDiskSpaceIsAvailable(source: ProjectSource): Boolean {
        return !lowDiskSpace(getFileSystem(source))
    }

    suspend fun createDrawing(
        source: ProjectSource,
        parentId: GalleryId,
        givenName: String?
    ): CreateDrawingResult {
        val fileSystem = getFileSystem(source)
        // The disk check comes first, so no parent lookup or creation happens on a full disk.
        if (lowDiskSpace(fileSystem)) {
            return CreateDrawingResult.ErrorLowDiskSpace
        }
        val thisId = mapGalleryId(parentId)?.stringId ?: defaultToRoot(fileSystem, "createDrawing")
        val name = (givenName ?: defaultNames.drawingName)
        // A null from the file system becomes ErrorUnknown.
        val newDrawing = fileSystem.createDrawing(thisId, name)
            ?: return CreateDrawingResult.ErrorUnknown
        val drawingId = mapFileSystemId(
            FileSystemId.Drawing(source, newDrawing.uid)
        )
        // The result reports the name the file system returned for the new drawing, not givenName.
        return CreateDrawingResult.CreatedDrawing(
            parentId,
            drawingId,
            newDrawing.name
        )
    }
}
