package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File

internal suspend fun drawingExists(client: Drive, driveId: String): Boolean {
    // A drawing only counts as present when it is not trashed and has content; any failure means absent
    return try {
        val request = client.files().get(driveId)
        // Only the fields read by the check are requested.
        request.setFields("id, size, trashed")
        val file: File? = request.execute()
        // A missing size counts as zero, so the file is treated as absent.
        file != null && !file.trashed && (file.getSize() ?: 0L) > 0L
    } catch (e: Exception) {
        false
    }
}
