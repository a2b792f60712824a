/*
 * Passes the Drive id and output stream to openFileInto; nothing is caught here, so failures reach
 * the caller.
 */
package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive
import java.io.OutputStream

internal fun loadIntoOutputStream(client: Drive,
                                  driveId: String,
                                  outputStream: OutputStream) {
    GoogleDriveXKt.openFileInto(client, driveId, outputStream)
}
