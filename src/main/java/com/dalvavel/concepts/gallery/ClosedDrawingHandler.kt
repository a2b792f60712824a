/*
 * Consumes the view model's pending closed drawing once, then tells the controller about it.
 */
package com.dalvavel.concepts.gallery

internal class ClosedDrawingHandler(
    private val controller: GalleryController
) {
    suspend fun handleClosedDrawing() {
        controller.viewModel.closedDrawing?.also {
            controller.onDrawingClosed(it)
            controller.userRating.clearDrawingOpened()
            // Reset last, so a repeat call finds null and does nothing.
            controller.viewModel.closedDrawing = null
        }
    }
}
