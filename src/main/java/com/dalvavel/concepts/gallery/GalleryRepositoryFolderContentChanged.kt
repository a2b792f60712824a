/*
 * Both the drawing ids and the folder id are built from the same source and passed through
 * mapFileSystemId, so the thumbnail cache and update listeners get mapped ids rather than raw
 * file-system ones.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.FileSystemId

/**
 * Clears the thumbnails of the changed drawings in a folder, then emits an update event for the folder.
 */
internal suspend fun GalleryRepository.scanChangedDrawings(
    changedFileIds: Set<String>,
    source: ProjectSource,
    folderIdChanged: String,
    needsScan: Boolean,
) {
    changedFileIds.forEach { changedDrawing ->
        val changedDrawingsId = mapFileSystemId(FileSystemId.Drawing(source, changedDrawing))
        clearThumbnail(changedDrawingsId)
    }

    // One event is queued per call, even when changedFileIds is empty.
    _updateEvents.add(
        GalleryRepository.ChangeEvent.UpdateEvent(
            source,
            mapFileSystemId(FileSystemId.Folder(source, folderIdChanged)),
            needsScan
        )
    )
}
