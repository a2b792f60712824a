/*
 * Callback run after a drawing import. When the import event asks for it, the callback launches
 * the imported drawing 100 ms later. It passes the project's id and name and a background color
 * read from the drawing's stored metadata.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

internal class DrawingImportedAction(
    private val importedDrawing: FragmentsViewModel.Event.DrawingImport,
    private val controller: GalleryController,
    private val projectData: Project
) : () -> Unit {
    override fun invoke() {
        // If openDrawing is false, the callback does nothing.
        if (importedDrawing.openDrawing) {
            controller.openOnCreateHandler.postDelayed(
                {
                    // Metadata loads inside the delayed block, so it is read when the launch runs.
                    // A missing metadata entry passes a null color.
                    controller.drawingLauncher.openNewDrawing(
                        importedDrawing.drawingMetaData.id,
                        importedDrawing.drawingMetaData.name,
                        projectData.id,
                        projectData.name,
                        null,
                        controller.metadataLoader.loadMetadata(
                            projectData.id,
                            importedDrawing.drawingMetaData.id
                        )?.backgroundColor
                    )
                }, 100
            )
        }
    }
}
