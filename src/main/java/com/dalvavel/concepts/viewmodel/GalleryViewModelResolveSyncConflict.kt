/*
 * Applies the chosen resolution to a drawing's sync conflict: keep local forces an upload, keep
 * remote discards local changes and downloads, keep both forks and syncs, and cancel leaves the
 * drawing untouched.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.dialog.SyncConflictView
import com.dalvavel.concepts.storage.model.GalleryId

private suspend fun GalleryViewModel.resolveSyncConflictFlow(
    resolution: SyncConflictView.Resolution,
    drawingId: GalleryId
) {
    when (resolution) {
        SyncConflictView.Resolution.KEEP_LOCAL ->
            galleryRepo.forceUpload(drawingId)

        SyncConflictView.Resolution.KEEP_REMOTE ->
            galleryRepo.discardLocalChangesAndDownload(drawingId)

        SyncConflictView.Resolution.KEEP_BOTH ->
            galleryRepo.forkAndSync(drawingId)

        SyncConflictView.Resolution.CANCEL -> Unit
    }
}
