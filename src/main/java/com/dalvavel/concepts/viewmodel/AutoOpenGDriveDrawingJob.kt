/*
 * Opens a drawing from the GDrive source automatically. The job disables the gallery UI, then
 * looks the drawing up on the view model's IO dispatcher while a downloading indicator shows.
 * Depending on the result, it stays on the gallery, sends a sync-conflict dialog event, or hands
 * off to the view model's download-and-open path. Cancellation is rethrown, any other exception is
 * only logged, and the UI flag is always turned back on in the finally block.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.controller.withLoading
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

internal class AutoOpenGDriveDrawingJob(
    private val viewModel: GalleryViewModel,
    private val drawingId: GalleryId
) {
    suspend fun run() {
        // Input stays blocked for the whole lookup and hand-off, and the finally block re-enables
        // it whatever the outcome.
        viewModel._uiEnabled.update { false }
        try {
            viewModel.loadingManager.withLoading({
                // Passed to withLoading next to the loading text; it cancels the view model's
                // current download job, if there is one.
                viewModel.downloadJob?.cancel()
            }, R.string.downloading, true) {
                val lookup = withContext(viewModel.ioDispatcher) {
                    viewModel.lookupDrawing(drawingId)
                }
                // Any lookup other than Found gives null here, so a missing drawing leaves the
                // user on the gallery.
                val properties = (lookup as? GalleryRepository.DrawingLookup.Found)?.properties
                if (properties == null) {
                    Timber.d("autoOpenGDriveDrawing: drawing missing or not available in time, staying on gallery")
                } else if (properties.syncStatus == SyncStatus.SYNC_CONFLICT) {
                    viewModel._events.add(
                        GalleryViewModel.Event.ShowSyncConflictDialog(
                            drawingId,
                            properties.drawingName
                        )
                    )
                } else {
                    // Marked as auto-opened, and the short delay is passed through to openDrawing
                    // once the download succeeds.
                    viewModel.downloadAndOpenGDriveDrawing(
                        ProjectSource.GDrive,
                        properties,
                        drawingId,
                        autoOpened = true,
                        delay = 10.milliseconds
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still propagates instead of being swallowed by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            viewModel._uiEnabled.update { true }
        }
    }
}
