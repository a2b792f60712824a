/*
 * Handles a tapped search result. A folder result just activates that folder, and a dismissal does
 * nothing. A drawing result opens the drawing inside its parent folder, after checking disk space,
 * recording which kind of match it was and pausing for half a second.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics
import com.dalvavel.concepts.gallery.view.SearchResultsPanel
import com.dalvavel.concepts.storage.DrawingOperationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

private suspend fun GalleryViewModel.onSearchResultTappedFlow(
    result: SearchResultsPanel.Event,
    scope: CoroutineScope
) {
    // Only drawing results reach the destructuring; the other branches return early, and a drawing
    // with no parent folder is ignored.
    val (source, folderId) = when (result) {
        is SearchResultsPanel.Event.FolderTapped -> {
            val folderSource = galleryRepo.getSource(result.folderId) ?: return
            setFolderActive(folderSource, result.folderId)
            return
        }

        is SearchResultsPanel.Event.DrawingTapped -> {
            val parent = galleryRepo.parentFolderId(result.drawingId) ?: return
            parent
        }

        SearchResultsPanel.Event.Dismissed -> {
            return
        }
    }

    if (!validateDiskSpaceRemaining(source)) {
        return
    }

    gallerySearchAnalytics.drawingOpened(
        if (result.url == null) {
            GallerySearchAnalytics.SearchResultSource.Filename
        } else {
            GallerySearchAnalytics.SearchResultSource.Contents
        }
    )

    setFolderActive(source, folderId)

    delay(500.milliseconds)

    // The drawing opens only if the scope was not cancelled during the delay.
    if (scope.isActive) {
        val properties = galleryRepo.fetchDrawingProperties(result.drawingId)
        if (properties == null) {
            Timber.e(DrawingOperationException("get drawing properties before opening search result"))
            return
        }
        openDrawing(
            false,
            false,
            source,
            folderId,
            result.drawingId,
            properties.drawingName,
            result.url
        )
    }
}
