/*
 * Restores a trashed drawing into toFolderId after logging the request, but only once its gallery
 * id maps to a storage string id; otherwise it logs an error and restores nothing.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.model.GalleryId
import timber.log.Timber

internal suspend fun GalleryRepository.restoreTrashDrawingSuspend(
    drawingId: GalleryId,
    toFolderId: GalleryId?
) {
    Timber.run { d("restoreTrashDrawing: $drawingId $toFolderId") }
    mapGalleryId(drawingId)?.stringId.let {
        if (it == null) {
            Timber.e(
                DrawingOperationException("restore trash drawing"),
                "no mapping for $drawingId, nothing restored"
            )
            // This leaves only the let lambda, which also ends the function.
            return@let
        }
        restoreMappedTrashDrawing(drawingId, it, toFolderId)
    }
}
