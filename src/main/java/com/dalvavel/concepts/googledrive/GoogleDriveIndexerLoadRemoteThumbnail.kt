/*
 * Wraps the bytes that readThumbnail returns for a Drive id in a Found result, and maps a null
 * result to None.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.google.api.services.drive.Drive

internal fun loadRemoteThumbnail(
        client: Drive, driveId: String): FileIndexer.ThumbnailResult {
    val bytes = GoogleDriveXKt.readThumbnail(client, driveId)
    return if (bytes != null) {
        FileIndexer.ThumbnailResult.Found(FileIndexer.Thumbnail(bytes, null))
    } else {
        FileIndexer.ThumbnailResult.None
    }
}
