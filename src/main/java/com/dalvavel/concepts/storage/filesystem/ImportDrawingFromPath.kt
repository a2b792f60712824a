/*
 * Copies a file from a temporary path into a folder under the copied name and converts the result
 * to a drawing, or null.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal class ImportDrawingFromPath(
    private val system: DrawingFileSystem,
    private val temporaryFilePath: String,
    private val folderId: String,
    private val copiedName: String,
    private val importSource: FileSystemId?,
    private val drawingName: String
) {
    suspend operator fun invoke(): DrawingElement.Drawing? {
        val copy = system.fileIndexer.copyDrawingFromPath(temporaryFilePath, folderId, copiedName)
        val drawing = copy?.let { with(system) { it.toDrawing() } }
        if (importSource != null && drawing != null) {
            // With an import source, the drawing name is recorded for the new uid; a null mapping
            // skips this.
            system.fileNameMapping?.setName(drawing.uid, drawingName, importSource)
        }
        return drawing
    }
}
