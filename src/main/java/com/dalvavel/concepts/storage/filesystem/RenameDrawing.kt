/*
 * Renames a drawing by delegating straight to the file indexer.
 */
package com.dalvavel.concepts.storage.filesystem

internal suspend fun DrawingFileSystem.renameDrawing(drawingId: String, to: String) =
    fileIndexer.renameDrawing(drawingId, to)
