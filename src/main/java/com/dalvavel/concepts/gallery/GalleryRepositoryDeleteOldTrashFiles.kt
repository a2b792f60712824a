/*
 * Permanently removes trash drawings older than 30 days: each one loses its cached thumbnail, its
 * trash file and its id mapping, and a single trash update event follows if anything was removed.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryId

internal suspend fun GalleryRepository.deleteOldTrashFiles() {
    val now = dateNow()
    // A negative day count gives a cutoff 30 days before now.
    val limitDate = now.plusDays(-30)

    // Nothing to do unless the limit date is after the minimum auto-delete date
    if (!limitDate.after(minAutoDeleteDate)) return

    val trashSystem = getFileSystem(ProjectSource.Trash)
    val drawings = trashSystem.findDrawingsOlderThan(30, now)

    // Delete each drawing together with its thumbnail and id mapping
    drawings.forEach { drawing ->
        val deletedId = mapFileSystemId(FileSystemId.Drawing(ProjectSource.Trash, drawing.uid))
        // The gallery id is taken before the drawing is deleted, and its mapping is cleared only
        // after the cache and the file.
        thumbnailCache.invalidate(deletedId)
        trashSystem.deleteDrawing(drawing.uid)
        idMapping.change(deletedId, null)
    }

    // Publish an update event for the trash
    if (drawings.isNotEmpty()) {
        _updateEvents.add(GalleryRepository.ChangeEvent.UpdateEvent(
            ProjectSource.Trash, GalleryId(ProjectSource.Trash)))
    }
}
