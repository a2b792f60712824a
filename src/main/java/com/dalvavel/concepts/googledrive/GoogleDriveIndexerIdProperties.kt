package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import unnamed.DeviceIdFile
import unnamed.DriveClient
import unnamed.DriveFile
import unnamed.LogHolder
import unnamed.StringChecks

/**
 * Returns null for a missing or trashed file and for any failure, which is logged with the drawing
 * id rather than the resolved id.
 */
internal fun GoogleDriveIndexer.lookupIdProperties(
        client: DriveClient,
        resolvedId: String,
        id: String): FileIndexer.File? {
    return try {
        val request = DeviceIdFile(18, client).get(resolvedId)
        request.setFields("id, name, mimeType, createdTime, modifiedTime, size, trashed")
        val file = request.execute() as DriveFile?
        when {
            // Trashed files count as gone. Non-folders get the .concepts suffix, missing dates
            // become empty strings and a missing size becomes 0.
            file == null || file.trashed() -> null
            else -> FileIndexer.File(
                    if (file.id() == actualRootId) root else file.id(),
                    if (file.mimeType() == "application/vnd.google-apps.folder")
                        file.name else StringChecks.ensureSuffix(file.name, ".concepts"),
                    file.mimeType() == "application/vnd.google-apps.folder",
                    file.createdTime()?.asString() ?: "",
                    file.modifiedTime()?.asString() ?: "",
                    file.size() ?: 0L)
        }
    } catch (e: Exception) {
        LogHolder.instance.logException(e, "idProperties $id")
        null
    }
}
