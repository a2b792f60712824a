package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Create a new drawing with the given name in [inFolderId].
 * Returns null if the indexer did not create a file.
 */
internal suspend fun DrawingFileSystem.createDrawingElement(
    inFolderId: String,
    drawingName: String
): DrawingElement.Drawing? = fileIndexer.createDrawing(inFolderId, drawingName)?.let { it.toDrawing() }
