package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

/**
 * Auto-opens a Google Drive drawing, downloading it on demand.
 *
 * If the drawing is missing or not available within [driveAutoOpenTimeout], we stay on the gallery.
 */
internal suspend fun GalleryViewModel.autoOpenGDriveDrawingBlock(drawingId: GalleryId) {
    // The lookup runs on ioDispatcher and is null when driveAutoOpenTimeout passes first.
    val lookup = withContext(ioDispatcher) { lookupDrawing(drawingId) }

    // Any result other than Found, including a null from the timeout, leaves properties null, so
    // nothing opens.
    val properties = (lookup as? GalleryRepository.DrawingLookup.Found)?.properties
    if (properties == null) {
        Timber.d("autoOpenGDriveDrawing: drawing missing or not available in time, staying on gallery")
    } else if (properties.syncStatus == SyncStatus.SYNC_CONFLICT) {
        // A conflicting drawing shows the sync-conflict dialog instead of being downloaded.
        _events.add(GalleryViewModel.Event.ShowSyncConflictDialog(drawingId, properties.drawingName))
    } else {
        downloadAndOpenGDriveDrawing(
            ProjectSource.GDrive,
            properties,
            drawingId,
            autoOpened = true,
            delay = 10.milliseconds,
        )
    }
}

/**
 * Waits for the gallery's availabilities, then resolves the drawing's properties, retrying every
 * [autoOpenFetchRetryDelay] while the drawing is [GalleryRepository.DrawingLookup.NotScanned].
 * Returns null if [driveAutoOpenTimeout] passes first.
 */
internal suspend fun GalleryViewModel.lookupDrawing(
    drawingId: GalleryId,
): GalleryRepository.DrawingLookup? = withTimeoutOrNull(driveAutoOpenTimeout) {
    // Suspends until the availabilities flow emits a non-empty value. Only the surrounding timeout
    // bounds this wait.
    galleryRepo.availabilities.first { it.isNotEmpty() }
    var lookup = galleryRepo.lookupDrawingProperties(drawingId)
    // Only NotScanned triggers a retry. Any other result ends the loop, and the outer timeout is
    // the only limit on retries.
    while (lookup is GalleryRepository.DrawingLookup.NotScanned) {
        delay(autoOpenFetchRetryDelay)
        lookup = galleryRepo.lookupDrawingProperties(drawingId)
    }
    lookup
}
