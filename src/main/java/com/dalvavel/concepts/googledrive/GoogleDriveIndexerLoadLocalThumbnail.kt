/*
 * Reads the thumb.jpg entry of a local zip file fully into memory as a thumbnail, or returns None
 * when that entry is absent.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import java.io.File
import java.util.zip.ZipFile

internal fun loadLocalThumbnail(localFile: File): FileIndexer.ThumbnailResult {
    // use closes the archive on the early None return too.
    return ZipFile(localFile).use { zipFile ->
        val entry = zipFile.getEntry("thumb.jpg") ?: return FileIndexer.ThumbnailResult.None
        zipFile.getInputStream(entry).use { inputStream ->
            FileIndexer.ThumbnailResult.Found(FileIndexer.Thumbnail(inputStream.readBytes(), null))
        }
    }
}
