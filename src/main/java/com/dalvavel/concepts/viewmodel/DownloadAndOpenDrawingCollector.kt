/*
 * Collects a drawing's download-state stream and turns each state into a view model action.
 * Progress updates the loading indicator. Success opens the drawing with the properties, flags and
 * delay given at construction. An error re-reads the drawing's stored properties to choose between
 * a sync-conflict dialog event and a plain error message event. Idle states do nothing.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryDownloadState
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

internal class DownloadAndOpenDrawingCollector(
    private val viewModel: GalleryViewModel,
    private val autoOpened: Boolean,
    private val source: ProjectSource,
    private val drawingProperties: GalleryRepository.DrawingProperties,
    private val drawingId: GalleryId,
    private val delay: Duration
) : FlowCollector<GalleryDownloadState> {

    override suspend fun emit(value: GalleryDownloadState) {
        when (value) {
            is GalleryDownloadState.Success -> {
                // loading is false because the loading indicator already belongs to the
                // surrounding download.
                viewModel.openDrawing(
                    isNew = false,
                    autoOpened = autoOpened,
                    source = source,
                    folderId = drawingProperties.folderId,
                    drawingId = drawingId,
                    name = drawingProperties.drawingName,
                    afterDelay = delay
                )
            }
            is GalleryDownloadState.Downloading -> {
                // Progress is scaled to a whole percentage and truncated, so 0.437 becomes 43.7
                // and then 43.
                viewModel.loadingManager.updateProgress((value.progress * 100f).toInt())
            }
            is GalleryDownloadState.Error -> run {
                // The properties are fetched again because the sync status may have changed since
                // drawingProperties was captured. A null result falls through to the plain error
                // message.
                val properties = viewModel.galleryRepo.fetchDrawingProperties(drawingId)
                val status = properties?.syncStatus
                if (status == SyncStatus.SYNC_CONFLICT) {
                    viewModel._events.add(
                        GalleryViewModel.Event.ShowSyncConflictDialog(
                            drawingId,
                            drawingProperties.drawingName
                        )
                    )
                } else {
                    viewModel._events.add(GalleryViewModel.Event.ErrorMsg(value.message))
                }
            }
            is GalleryDownloadState.Idle -> {}
        }
    }
}
