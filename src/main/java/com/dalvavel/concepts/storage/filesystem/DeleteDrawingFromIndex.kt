package com.dalvavel.concepts.storage.filesystem

/**
 * Delete the drawing with the given [drawingId] from the index.
 */
internal suspend fun DrawingFileSystem.deleteDrawingFromIndex(drawingId: String): Boolean =
    fileIndexer.deleteDrawing(drawingId)
