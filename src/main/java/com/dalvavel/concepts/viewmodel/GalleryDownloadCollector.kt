/*
 * Turns each download-state emission for one drawing into a view-model action: progress updates
 * the loading manager, success opens the drawing and an error posts either a sync-conflict dialog
 * or an error message. The source, properties, id, auto-open flag and open delay are fixed at
 * construction and are only used when opening or reporting on that drawing.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryDownloadState
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

internal class GalleryDownloadCollector(
    private val viewModel: GalleryViewModel,
    private val autoOpened: Boolean,
    private val source: ProjectSource,
    private val drawingProperties: GalleryRepository.DrawingProperties,
    private val drawingId: GalleryId,
    private val delay: Duration,
) : FlowCollector<GalleryDownloadState> {
    override suspend fun emit(state: GalleryDownloadState) {
        when (state) {
            is GalleryDownloadState.Idle -> Unit

            is GalleryDownloadState.Downloading -> {
                // Progress is scaled by 100 and truncated to an int, so 0.456 becomes 45.
                viewModel.loadingManager.updateProgress((state.progress * 100.0f).toInt())
            }

            is GalleryDownloadState.Success -> {
                viewModel.openDrawing(
                    isNew = false,
                    autoOpened = autoOpened,
                    source = source,
                    folderId = drawingProperties.folderId,
                    drawingId = drawingId,
                    name = drawingProperties.drawingName,
                    afterDelay = delay,
                )
            }

            is GalleryDownloadState.Error -> {
                // Properties are fetched anew here instead of reusing drawingProperties; a null
                // result or any status other than SYNC_CONFLICT falls through to the error
                // message.
                val properties = viewModel.galleryRepo.fetchDrawingProperties(drawingId)
                if (properties?.syncStatus == SyncStatus.SYNC_CONFLICT) {
                    viewModel._events.add(
                        GalleryViewModel.Event.ShowSyncConflictDialog(
                            drawingId,
                            drawingProperties.drawingName,
                        )
                    )
                } else {
                    viewModel._events.add(GalleryViewModel.Event.ErrorMsg(state.message))
                }
            }
        }
    }
}
