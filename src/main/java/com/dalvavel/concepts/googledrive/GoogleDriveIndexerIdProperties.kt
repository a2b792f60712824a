/*
 * Fetches one Drive file's metadata and turns it into a FileIndexer.File, returning null when the
 * file is trashed, comes back null, or the request throws.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.google.api.services.drive.Drive
import timber.log.Timber


internal fun GoogleDriveIndexer.lookupIdProperties(
        client: Drive,
        resolvedId: String,
        id: String): FileIndexer.File? {
    return try {
        val request = client.files().get(resolvedId)
        // Only the fields listed here are requested, so every property read below must appear in
        // this list.
        request.setFields("id, name, mimeType, createdTime, modifiedTime, size, trashed")
        val file = request.execute()
        // The Drive id that equals actualRootId is reported as root. A non-folder named
        // "sketch.concepts" becomes "sketch". Missing times become empty strings, and a missing
        // size becomes 0.
        when {
            file == null || file.trashed == true -> null
            else -> FileIndexer.File(
                    if (file.id == actualRootId) root else file.id,
                    if (file.mimeType == "application/vnd.google-apps.folder")
                        file.name else file.name.removeSuffix(".concepts"),
                    file.mimeType == "application/vnd.google-apps.folder",
                    file.createdTime?.toStringRfc3339() ?: "",
                    file.modifiedTime?.toStringRfc3339() ?: "",
                    file.getSize() ?: 0L)
        }
    } catch (e: Exception) {
        Timber.e(e, "idProperties $id")
        null
    }
}
