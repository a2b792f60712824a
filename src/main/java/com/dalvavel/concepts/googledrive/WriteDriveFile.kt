/*
 * Overwrites the content of the existing Drive file whose ID is drawingId, reading it from a
 * stream, and returns the file's new head revision ID.
 */
package com.dalvavel.concepts.googledrive

import java.io.InputStream
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.client.http.InputStreamContent

/**
 * Writes content to a Google Drive file via an InputStream.
 */
internal suspend fun writeDriveFile(
    inputStream: InputStream,
    thumbnailBytes: ByteArray?,
    client: Drive,
    drawingId: String
): String? {
    // Metadata is sent only when thumbnail bytes are given; otherwise the update carries content
    // alone.
    val payload: File? = if (thumbnailBytes != null) {
        File().withThumbnailHint(thumbnailBytes)
    } else null

    val mediaContent = InputStreamContent("application/concepts", inputStream)
    try {
        val driveRequest: Drive.Files.Update =
            client.files().update(drawingId, payload, mediaContent)
        driveRequest.setFields("headRevisionId")

        return driveRequest.execute().headRevisionId
    } catch (e: Exception) {
        throw e.toGoogleDriveException()
    }
}
