/*
 * Permanently deletes a drawing through the Trash file system, dropping its thumbnail and id
 * mapping, then raises an update event for the Trash root.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

internal suspend fun GalleryRepository.deleteDrawingPermanentlyInternal(drawingId: GalleryId) {
  // An id with no mapping returns without doing anything.
  val fileSystemId = mapGalleryId(drawingId) ?: return
  thumbnailCache.invalidate(drawingId)
  val system = getFileSystem(ProjectSource.Trash)
  system.deleteDrawing(fileSystemId.stringId)
  idMapping.change(drawingId, null)

  _updateEvents.add(
    GalleryRepository.ChangeEvent.UpdateEvent(
      ProjectSource.Trash,
      GalleryId(ProjectSource.Trash)
    )
  )
}
