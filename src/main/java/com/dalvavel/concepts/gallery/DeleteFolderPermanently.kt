/*
 * Permanently deletes a folder while holding the folder-structure mutex. It drops the folder's
 * thumbnail and, if the deletion succeeds, every id mapping under its file-system id, then raises
 * an update event for the Trash root.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.sync.withLock

internal suspend fun GalleryRepository.deleteFolderPermanentlyInternal(
  folderId: GalleryId,
  source: ProjectSource
) {
  folderStructureMutex.withLock {
    // Returning here exits withLock, which releases the mutex.
    val fileSystemId = mapGalleryId(folderId) ?: return
    thumbnailCache.invalidate(folderId)

    val system = getFileSystem(source)

    val success = when (source) {
      ProjectSource.Trash -> {
        system.deleteFolder(fileSystemId.stringId)
        true
      }
      else -> deleteFolderWithoutDrawings(system, fileSystemId.stringId)
    }

    // After a failed deletion the mappings are kept, so the ids still resolve.
    if (success) {
      idMapping.removeAll(fileSystemId)
    }

    _updateEvents.add(
      GalleryRepository.ChangeEvent.UpdateEvent(
        ProjectSource.Trash,
        GalleryId(ProjectSource.Trash)
      )
    )
  }
}
