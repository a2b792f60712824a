/*
 * Routes gallery operations to the DrawingFileSystem registered for each ProjectSource,
 * translating between GalleryId and file-system ids on the way. Trash gets special handling: its
 * folder names resolve back to a source through trashFileNameMapping, and the side panel shows it
 * as one folder. Change events go out through a MutableEventFlow, and each must be acknowledged
 * with updateEventConsumed.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileNameMapping
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import unnamed.AppLogs
import unnamed.newUniqueId

class GalleryRepository(
  private val fileSystems: Map<ProjectSource, DrawingFileSystem>,
  private val trashFileNameMapping: FileNameMapping,
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
  private val _updateEvents = MutableEventFlow<ChangeEvent>()

  /**
   * Returns null when the id maps to no file-system id; otherwise the folder's string id is looked
   * up as a trash name to find its source.
   */
  suspend fun trashSource(id: GalleryId): ProjectSource? {
    val fileSystemId = mapGalleryId(id)
    AppLogs.logger.d("trashSource $id -> $fileSystemId")
    val name = fileSystemId?.stringId ?: return null
    return trashFileNameMapping.getSource(name)
  }

  fun updateEventConsumed(event: ChangeEvent) = _updateEvents.consumed(event)

  /**
   * Does nothing when the id cannot be mapped, so an unknown folder is skipped quietly.
   */
  suspend fun updateFolderNotes(source: ProjectSource, id: GalleryId, notes: String?) {
    val folderId = mapGalleryId(id)?.stringId ?: return
    val fileSystem = getFileSystem(source)
    fileSystem.saveProjectNotes(folderId, notes)
  }

  /**
   * The loop lists each non-trash source's top-level folders and drops Trash. Trash is then always
   * added as a single nameless folder whose firstChild is the trash's first child, or null when it
   * is empty.
   */
  suspend fun updateSidePanelData(): Map<ProjectSource, List<TopLevelFolder>> {
    val result =
      fileSystems
        .mapNotNull {
          if (it.key == ProjectSource.Trash) return@mapNotNull null
          val folders = topLevelFolders(it.key, it.value)
          Pair(it.key, folders)
        }
        .toMutableMap()
    val trashSource = ProjectSource.Trash
    val trashId = GalleryId(trashSource)
    val trashFileSystem = getFileSystem(trashSource)
    result[trashSource] =
      listOf(
        TopLevelFolder(
          id = trashId,
          name = "",
          firstChild = trashFileSystem.firstChildId()?.let {
            FileSystemId.Folder(ProjectSource.Trash, it)
          }?.let { mapFileSystemId(it) }
        ),
      )
    return result.toMap()
  }

  data class ActiveFolder(val projectSource: ProjectSource, val folderId: GalleryId)

  sealed interface CachedThumbnail {
    /** No thumbnail is cached */
    data object None : CachedThumbnail

    /** Used when the thumbnail has been found in cache */
    data class Found(val thumbnail: Thumbnail) : CachedThumbnail
  }

  /**
   * Unless a caller passes one, each event gets a fresh id from newUniqueId.
   */
  sealed class ChangeEvent(
    open val source: ProjectSource,
    open val folderId: GalleryId,
    open val id: String = newUniqueId(),
  ) {
    data class UpdateEvent(
      override val source: ProjectSource,
      override val folderId: GalleryId,
      val needsScan: Boolean = true,
    ) : ChangeEvent(source, folderId)
  }

  /**
   * A successful result carries the new drawing's folder, id and name; otherwise it is one of two
   * error cases.
   */
  sealed class CreateDrawingResult {
    data class CreatedDrawing(
      val folderId: GalleryId,
      val drawingId: GalleryId,
      val drawingName: String,
    ) : CreateDrawingResult()

    data object ErrorLowDiskSpace : CreateDrawingResult()

    data object ErrorUnknown : CreateDrawingResult()
  }
}
