/*
 * Translates gallery-facing GalleryId values to per-source DrawingFileSystem ids through
 * idMapping, runs the file work on ioDispatcher, then maps results back. Changes are announced by
 * adding ChangeEvent values to _updateEvents or through onFolderContentChanged. createRoots should
 * run first so each source's root folder has a gallery id.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.withBusy
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.withContext
import unnamed.AppLogs
import unnamed.DispatcherContext

class GalleryRepository(
  internal val fileSystems: Map<ProjectSource, DrawingFileSystem>,
  internal val idMapping: GalleryIdMapper,
  internal val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>,
  internal val defaultNames: GalleryDefaultNames,
  private val ioDispatcher: DispatcherContext,
  internal val _updateEvents: MutableEventFlow<ChangeEvent>,
) : DrawingFileSystem.FileSystemContentListener,
  GallerySearchElement.Listener {

  suspend fun createFolder(
    source: ProjectSource,
    parentId: GalleryId,
    folderName: String,
    notes: String,
  ): GalleryId = withContext(ioDispatcher) {
    val fileSystem = getFileSystem(source)
    // An unmapped parent id falls back to the file system's root, so the folder is still created
    // there instead of failing.
    val parentDirId = mapGalleryId(parentId)?.stringId
      ?: fileSystem.defaultToRoot("createFolder")
    val childDirId = fileSystem.createFolder(parentDirId, folderName, notes)
    fileSystem.registerFolder(childDirId, parentDirId)
    // The parent is reported as changed, since its listing gained an entry.
    onFolderContentChanged(fileSystem, parentDirId, true)
    AppLogs.logger.d("createFolder $folderName ($childDirId)")
    val id = FileSystemId.Folder(source, childDirId)
    mapFileSystemId(id)
  }

  suspend fun createRoots() {
    // One root Folder id per configured source.
    idMapping.initialiseRoots(fileSystems.entries.map { (source, fileSystem) ->
      FileSystemId.Folder(source, fileSystem.rootFileSystemId())
    })
  }

  fun defaultNames(source: ProjectSource): String = defaultNames.sourceName(source)

  suspend fun deleteDrawing(source: ProjectSource, folderId: GalleryId, drawingId: GalleryId): Boolean =
    withContext(ioDispatcher) {
      val trashId = FileSystemId.Folder(ProjectSource.Trash, getFileSystem(ProjectSource.Trash).rootFileSystemId())
      val deleted = moveDrawingToTrash(source, trashId.stringId, drawingId)
      // Updates for both the source folder and the trash root are emitted only after a successful
      // move; a failed move emits nothing and returns false.
      if (deleted) {
        _updateEvents.add(ChangeEvent.UpdateEvent(source, folderId))
        val galleryTrashId = mapFileSystemId(trashId)
        _updateEvents.add(ChangeEvent.UpdateEvent(ProjectSource.Trash, galleryTrashId))
      }
      deleted
    }

  suspend fun deleteDrawingPermanently(drawingId: GalleryId) {
    val trash = getFileSystem(ProjectSource.Trash)
    // The trash file system stays marked busy for the whole disk deletion.
    trash.withBusy {
      withContext(ioDispatcher) {
        deleteDrawingPermanentlyFromDisk(drawingId)
      }
    }
  }

  suspend fun deleteFailedNewDrawing(drawingId: GalleryId) = withContext(ioDispatcher) {
    // Only drawings that never made it to disk are cleaned up here
    if (isExistingDrawing(drawingId) != false) return@withContext
    // Reaching here needs isExistingDrawing to return exactly false; true or null leave early, as
    // does an unmapped id.
    val id = mapGalleryId(drawingId) ?: return@withContext
    // The thumbnail, file and id mapping are cleared, then a rescan re-syncs the source's
    // listings.
    thumbnailCache.invalidate(drawingId)
    getFileSystem(id.source).deleteDrawing(id.stringId)
    idMapping.change(drawingId, null)
    scanSource(id.source)
  }

}
