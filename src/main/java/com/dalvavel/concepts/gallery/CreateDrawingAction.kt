/*
 * Callback run after a drawing is created: it either launches the new drawing after a short delay
 * or just enables the add button.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project

internal class CreateDrawingAction(
    private val autoOpen: Boolean,
    private val controller: GalleryController,
    private val newDrawing: DrawingMetaData,
    private val projectId: String,
    private val project: Project,
    private val imagePath: String?
) : () -> Unit {
    override fun invoke() {
        // autoOpen picks between opening the editor and only restoring the add button.
        if (autoOpen) {
            // The launch is posted to run 100 ms later, not inline. The final null fills the slot
            // where imported drawings pass a background color.
            controller.openOnCreateHandler.postDelayed({
                controller.drawingLauncher.openNewDrawing(
                    newDrawing.id,
                    newDrawing.name,
                    projectId,
                    project.name,
                    imagePath,
                    null
                )
            }, 100)
        } else {
            controller.addButton?.isEnabled = true
        }
    }
}
