/*
 * Handles gallery drawing operations. Each one first maps a GalleryId to a FileSystemId through
 * the id mapping, then picks the file system for that id's source and works there. Downloads are
 * reported as a sequence of states in a flow that runs on ioDispatcher. Rename and duplicate
 * change storage first and then post an update on a shared event flow. Duplicating also copies the
 * cached thumbnail to the new gallery id.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Logger

class GalleryRepository(
    val idMapping: GalleryIdMapper,
    val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>,
    private val ioDispatcher: CoroutineDispatcher
) : DrawingFileSystem.FileSystemContentListener,
  GallerySearchElement.Listener {

    /**
     * Shared change notifications. Rename and duplicate add an UpdateEvent keyed by the caller's
     * source and id after their storage work; rename adds it even when the drawing id had no
     * mapping.
     */
    private val _updateEvents = MutableEventFlow<ChangeEvent>()

    /**
     * The flow is cold, so nothing runs until it is collected, and every collection repeats the
     * steps. On success it emits Idle, Downloading(0f), Downloading(1f), Success(path); an
     * unmapped id gives Idle then Error.
     */
    fun downloadDrawing(galleryId: GalleryId) = flow {
        emit(GalleryDownloadState.Idle)

        val fileSystemId = mapGalleryId(galleryId)
        if (fileSystemId == null) {
            emit(GalleryDownloadState.Error("Drawing not found"))
            return@flow
        }

        emit(GalleryDownloadState.Downloading(0f))

        // An exception from the file system lookup or the path fetch is logged and turned into an
        // Error state, so collectors get a state, not a thrown exception, from this block.
        try {
            val fileSystem = getFileSystem(fileSystemId.source)
            val localPath = fileSystem.getLocalFilePath(fileSystemId.stringId)
            if (localPath == null) {
                emit(GalleryDownloadState.Error("Failed to get local path"))
                return@flow
            }

            // Progress only ever takes the values 0f and 1f; no fraction in between is emitted.
            emit(GalleryDownloadState.Downloading(1f))
            emit(GalleryDownloadState.Success(localPath))
        } catch (e: Exception) {
            Logger.e(e, "Download failed")
            emit(GalleryDownloadState.Error(e.message ?: "Download failed"))
        }
    }.flowOn(ioDispatcher)

    suspend fun drawingInputStream(source: ProjectSource, id: GalleryId): InputStream? {
        val fileSystemId = mapGalleryId(id)
        // Returns null when the id has no mapping. The stream comes from the file system for the
        // passed source, not for the mapped id's source.
        val drawingId = fileSystemId?.stringId ?: return null
        val fs = getFileSystem(source)
        return fs.loadInputStream(drawingId)
    }

    suspend fun drawingRenamed(source: ProjectSource, id: GalleryId, drawingId: GalleryId, newName: String) {
        val enabledFileSystemId = mapGalleryId(drawingId)
        if (enabledFileSystemId != null) {
            val fs = getFileSystem(enabledFileSystemId.source)
            val oldName = enabledFileSystemId.stringId
            val newFileSystemId = fs.generateNewFileSystemId(oldName, newName)
            // With no new file-system id, the drawing is renamed in place and the mapping is left
            // alone. Otherwise drawingId is pointed at the new file-system id, so the same
            // GalleryId still resolves.
            if (newFileSystemId == null) {
                getFileSystem(enabledFileSystemId.source).renameDrawing(enabledFileSystemId.stringId, newName)
            } else {
                idMapping.change(drawingId, FileSystemId.Drawing(enabledFileSystemId.source, newFileSystemId))
            }
        }
        _updateEvents.add(ChangeEvent.UpdateEvent(source, id))
    }

    suspend fun duplicateDrawing(
        source: ProjectSource,
        id: GalleryId,
        drawingId: GalleryId
    ): DuplicateDrawingResult {
        val fileSystemId = mapGalleryId(drawingId)!!
        // The low-space check returns before any duplication, so storage and the thumbnail cache
        // are left untouched.
        if (lowDiskSpace(getFileSystem(source))) return DuplicateDrawingResult.ErrorLowDiskSpace

        val toFileSystem = getFileSystem(source)
        val drawingElement = toFileSystem.duplicateDrawing(fileSystemId.stringId)
                ?: return DuplicateDrawingResult.ErrorUnknown
        val newId = idMapping.getGalleryId(FileSystemId.Drawing(source, drawingElement.uid))
        thumbnailCache.copy(drawingId, newId)

        _updateEvents.add(ChangeEvent.UpdateEvent(source, id))
        return DuplicateDrawingResult.DuplicatedDrawing
    }

    suspend fun fetchDrawingName(galleryId: GalleryId): String? {
        return mapGalleryId(galleryId)?.let {
            // Null when the id is unmapped or the file system finds no drawing for it.
            getFileSystem(it.source).fetchDrawing(it.stringId)?.name
        }
    }
}
