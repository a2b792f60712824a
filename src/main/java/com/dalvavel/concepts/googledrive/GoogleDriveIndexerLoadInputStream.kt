/*
 * Opens a Drive file's content as a stream the caller must close, logging the drawing id and
 * returning null on any exception.
 */
package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive
import timber.log.Timber
import java.io.InputStream

internal fun loadInputStream(client: Drive,
                             driveId: String,
                             drawingId: String): InputStream? {
    return try {
        client.files().get(driveId).executeMediaAsInputStream()
    } catch (e: Exception) {
        Timber.e(e, "loadInputStream $drawingId")
        null
    }
}
