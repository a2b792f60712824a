/*
 * Sends the user's choice from a sync conflict dialog to the matching gallery repository action
 * for one drawing: force upload the local copy, download the remote copy, or fork and sync.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.dialog.SyncConflictView
import com.dalvavel.concepts.storage.model.GalleryId

internal suspend fun GalleryViewModel.resolveSyncConflictAction(
    resolution: SyncConflictView.Resolution,
    drawingId: GalleryId,
) {
    when (resolution) {
        SyncConflictView.Resolution.KEEP_LOCAL ->
            galleryRepo.forceUpload(drawingId)
        SyncConflictView.Resolution.KEEP_REMOTE ->
            galleryRepo.discardLocalChangesAndDownload(drawingId)
        SyncConflictView.Resolution.KEEP_BOTH ->
            galleryRepo.forkAndSync(drawingId)
        // Cancel makes no repository call.
        SyncConflictView.Resolution.CANCEL -> Unit
    }
}
