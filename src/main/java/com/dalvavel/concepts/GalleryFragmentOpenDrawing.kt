/*
 * Opens a drawing from the gallery. After an optional wait it loads the drawing's thumbnail and
 * uses it twice: as the blur background bitmap and as the canvas background colour. It then shows
 * the blanking view over the gallery, records the open, marks the header as loading and navigates
 * to the canvas with the drawing's ids, source, flags, colour and import path. Cancellation before
 * the try block, during the first delay or the thumbnail load, has nothing to undo because the
 * blanking view is not yet shown.
 */
package com.dalvavel.concepts

import androidx.navigation.fragment.findNavController
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.delay
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.time.Duration

internal suspend fun GalleryFragment.runOpenDrawing(
    delayFirst: Duration, drawingId: GalleryId, projectId: GalleryId,
    projectSource: ProjectSource, importPath: GalleryViewModel.ImportPath?,
    drawingName: String, isNew: Boolean, autoOpened: Boolean,
    url: String?
) {

    // A zero duration skips the call to delay entirely.
    if (delayFirst != Duration.ZERO) {
        delay(delayFirst)
    }

    val thumb = galleryRepo.loadThumbnail(drawingId, null)

    // Wait for the thumbnail before updating the blur background.
    val backgroundBitmap = thumb?.bitmap
    blurBackground.updateBlurBitmap(backgroundBitmap)

    blankingView.createCanvasFadeBackground()

    // show the blanking view on top of the gallery
    blankingView.show()

    try {
        // A fixed 100 ms pause after the blanking view appears. A cancellation here is caught
        // below.
        delay(100)

        userRating.drawingOpened(Date())

        // update the header
        headerBar.drawingLoading()

        appViewModel.clearOnAppearAction()

        val navController = findNavController()

        // Don't navigate if the canvas is already the current destination.
        if (navController.currentDestination?.id == R.id.canvasFragment) {
            return
        }

        // With no thumbnail, or no colour in it, the canvas background falls back to the common
        // white colour.
        val backgroundColor = thumb?.backgroundColor
            ?: requireContext().getColor(com.dalvavel.concepts.common.R.color.white)

        // The last two arguments split the import path. An Image path fills only the first slot,
        // any other kind fills only the second, and a null import path leaves both null.
        val action = GalleryFragmentDirections.actionOpenDrawing(
            projectId.stringValue,
            drawingId.stringValue,
            projectSource.ordinal,
            drawingName,
            isNew,
            autoOpened,
            backgroundColor,
            url,
            (importPath as? GalleryViewModel.ImportPath.Image)?.filePath,
            if (importPath !is GalleryViewModel.ImportPath.Image) importPath?.filePath else null
        )
        navController.navigate(action)
    } catch (e: CancellationException) {
        blankingView.hide(gone = false)
        throw e
    }
}
