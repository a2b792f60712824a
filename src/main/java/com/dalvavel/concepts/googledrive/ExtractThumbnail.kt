/*
 * Reads the thumb.jpg entry of a zip-format file into memory, returning null when that entry is
 * absent.
 */
package com.dalvavel.concepts.googledrive

import java.io.File
import java.util.zip.ZipFile

internal fun extractThumbnail(localFile: File): ByteArray? {
    ZipFile(localFile).use { zip ->
        val entry = zip.getEntry("thumb.jpg") ?: return null
        return zip.getInputStream(entry).use { it.readBytes() }
    }
}
