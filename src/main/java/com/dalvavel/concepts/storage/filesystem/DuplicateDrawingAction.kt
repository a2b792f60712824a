/*
 * Finds the element while holding the content lock, then copies it through the file indexer and
 * converts the result; each missing step yields null.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Copies the drawing with the given id under its current name and returns the copy.
 */
internal class DuplicateDrawingAction(private val system: DrawingFileSystem, private val drawingId: String) {

    suspend operator fun invoke(): DrawingElement.Drawing? {
        val original = system.content.withLock { it.search { element -> element.uid == drawingId } }
        val element = original?.value ?: return null
        val elementName = element.name
        val copy = system.fileIndexer.copy(drawingId, elementName)
        return copy?.let { with(system) { it.toDrawing() } }
    }
}
