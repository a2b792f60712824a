/*
 * Handles taps in the search results panel. A drawing tap checks disk space, records the match
 * type, selects the parent folder and then opens the drawing. A folder tap only selects that
 * folder.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics
import com.dalvavel.concepts.gallery.view.SearchResultsPanel
import com.dalvavel.concepts.storage.DrawingOperationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun GalleryViewModel.onSearchResultTapped(
    event: SearchResultsPanel.Event
) {
    when (event) {
        SearchResultsPanel.Event.Dismissed -> {
            // Nothing to do.
        }

        is SearchResultsPanel.Event.DrawingTapped -> {
            // Returns silently if no parent folder is found for the drawing.
            val (source, folderId) = galleryRepo.parentFolderId(event.drawingId) ?: return
            if (!validateDiskSpaceRemaining(source)) {
                return
            }
            gallerySearchAnalytics.drawingOpened(
                if (event.url == null) {
                    GallerySearchAnalytics.SearchResultSource.Filename
                } else {
                    GallerySearchAnalytics.SearchResultSource.Contents
                }
            )
            setFolderActive(source, folderId)
            // Waits half a second after selecting the folder, then stops if the coroutine is no
            // longer active.
            delay(500.milliseconds)
            if (!coroutineContext.isActive) return
            val drawing = galleryRepo.fetchDrawingProperties(event.drawingId)
            if (drawing != null) {
                openDrawing(
                    false,
                    false,
                    source = source,
                    folderId = folderId,
                    drawingId = event.drawingId,
                    name = drawing.drawingName,
                    url = event.url
                )
            } else {
                // The folder stays selected, nothing opens, and only a log entry is written.
                Timber.e(DrawingOperationException("get drawing properties before opening search result"))
            }
        }

        is SearchResultsPanel.Event.FolderTapped -> {
            // The tap is ignored if no source is found for the folder.
            galleryRepo.getSource(id = event.folderId)?.let { source ->
                setFolderActive(source = source, folderId = event.folderId)
            }
        }
    }
}
