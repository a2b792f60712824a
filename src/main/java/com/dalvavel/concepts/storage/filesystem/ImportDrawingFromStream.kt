/*
 * Copies a stream into a folder through the file indexer and converts the copy to a drawing, or
 * returns null when nothing is copied.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import java.io.InputStream

internal suspend fun DrawingFileSystem.importDrawingFromStream(
    inputStream: InputStream,
    inFolderId: String,
    copiedName: String,
    importSource: FileSystemId.Folder?,
    drawingName: String
): DrawingElement.Drawing? {
    val result = fileIndexer
        .copyDrawingFromStream(
            inputStream = inputStream,
            inFolderId = inFolderId,
            copiedName = copiedName
        )?.let { toDrawing(it) }

    // Records drawingName against the new uid only for successful imports from a known source
    // folder.
    if (importSource != null && result != null) {
        fileNameMapping?.setName(result.uid, drawingName, importSource)
    }

    return result
}
