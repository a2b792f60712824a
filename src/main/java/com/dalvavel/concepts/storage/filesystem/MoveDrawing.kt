/*
 * Moves a drawing into another project under its current name, reporting Error whenever a step
 * yields nothing.
 */
package com.dalvavel.concepts.storage.filesystem

internal suspend fun DrawingFileSystem.moveDrawing(
    drawingId: String,
    destProjectId: String
): FileIndexer.MoveResult {
    val sourceDrawing = content.withLock {
        searchDrawing(drawingId)
    } ?: return FileIndexer.MoveResult.Error

    // A node without a value has no name to move under.
    val name = sourceDrawing.value?.name ?: return FileIndexer.MoveResult.Error

    return fileIndexer.moveDrawing(
        drawingId,
        destName = name,
        mapToFolderId = destProjectId
    ) ?: FileIndexer.MoveResult.Error
}
