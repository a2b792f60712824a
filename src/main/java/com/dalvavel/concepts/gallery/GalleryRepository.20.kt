/*
 * Finds drawings across several storage back ends, keyed by project source. Each public lookup
 * first maps a GalleryId to a FileSystemId, then sends the call to the DrawingFileSystem
 * registered for that id's source. Folder grouping and sorting questions go to ContentGrouping
 * without change. The flow fields are public state that callers can collect.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.backup.DrawingToBackup
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.gallery.model.ContentGrouping
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AccountStatusFlow
import unnamed.ThumbnailInvalidationFlow
import unnamed.ValueFlow

class GalleryRepository(
  private val fileSystems: Map<ProjectSource, @JvmSuppressWildcards DrawingFileSystem>,
  private val contentGrouping: ContentGrouping,
  private val ioDispatcher: CoroutineDispatcher,
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

  val indexingActiveFlow = ValueFlow(false)
  val searchFlow = AccountStatusFlow(null)
  val fileSystemBusyStates = ValueFlow(false)
  val fileSystemReady = AccountStatusFlow(null)
  val updateEvents = AccountStatusFlow(null)
  val thumbnailInvalidations = ThumbnailInvalidationFlow()

  suspend fun getDrawing(id: GalleryId): DrawingElement.Drawing? {
    // A gallery id that cannot be mapped gives null, not an error.
    val fileSystemId: FileSystemId = mapGalleryId(id) ?: return null
    return when (fileSystemId.source) {
      // Drawings whose id maps to Trash are never fetched here, so the caller gets null for them.
      ProjectSource.Trash -> null
      else -> getFileSystem(fileSystemId.source).fetchDrawing(fileSystemId.stringId)
    }
  }

  /**
   * The file system comes from the source argument, not from the source inside the mapped id.
   */
  suspend fun getDrawingForBackup(source: ProjectSource, id: GalleryId): DrawingToBackup? {
    val fileSystem = getFileSystem(source)
    val fileSystemId = mapGalleryId(id)
    val fileSystemDrawing = fileSystemId?.let {
      fileSystem.fetchDrawing(it.stringId)
    } ?: return null
    // The folder hierarchy is resolved before the record is built, so the backup keeps the
    // drawing's place in its folders.
    val drawingHierarchy = getDrawingFolderHierarchy(source, fileSystem, fileSystemDrawing)
    return DrawingToBackup(
      id = id,
      source = source,
      name = fileSystemDrawing.name,
      modifiedDate = fileSystemDrawing.modifiedDate,
      folderHierarchy = drawingHierarchy
    )
  }

  /**
   * Only file systems that report themselves available are counted; available systems holding 3
   * and 5 drawings plus one unavailable system give 8.
   */
  suspend fun getDrawingsCount(): Int {
    var count = 0
    fileSystems.values.forEach {
      if (it.isAvailable()) {
        count += it.drawingsCount()
      }
    }
    return count
  }

  /**
   * The lookup runs on ioDispatcher, and an id that cannot be mapped leaves withContext early with
   * null.
   */
  suspend fun getFilePath(id: GalleryId): String? = withContext(ioDispatcher) {
    val fileSystemIdentifier = mapGalleryId(id) ?: return@withContext null
    val fileSystem = getFileSystem(fileSystemIdentifier.source)
    fileSystem.getLocalFilePath(fileSystemIdentifier.stringId)
  }

  suspend fun getGrouping(source: ProjectSource, id: GalleryId): FolderGrouping {
    return contentGrouping.getGrouping(source, id)
  }

  suspend fun getSorting(source: ProjectSource, id: GalleryId): Sorting {
    return contentGrouping.getSorting(source, id)
  }

  suspend fun getSource(id: GalleryId): ProjectSource? = mapGalleryId(id)?.source

  suspend fun groupingChanged(
    source: ProjectSource,
    id: GalleryId,
    mode: GroupingMode,
    order: Order
  ): FolderGrouping = contentGrouping.groupingChanged(source, id, mode, order)

  /**
   * This always asks the GDrive file system, whatever source the gallery is currently showing.
   */
  suspend fun hasGDriveGalleryRoot(): Boolean =
    getFileSystem(ProjectSource.GDrive).hasGalleryRoot()

}
