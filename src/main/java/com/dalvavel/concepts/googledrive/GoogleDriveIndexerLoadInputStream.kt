package com.dalvavel.concepts.googledrive

import unnamed.DeviceIdFile
import unnamed.DriveClient
import unnamed.LogHolder
import java.io.InputStream

/**
 * Any failure is logged with the drawing id and yields null, so callers must handle a missing
 * stream.
 */
internal fun loadInputStream(client: DriveClient,
                             driveId: String,
                             drawingId: String): InputStream? {
    return try {
        DeviceIdFile(18, client).get(driveId).executeMediaAsInputStream()
    } catch (e: Exception) {
        LogHolder.instance.logException(e, "loadInputStream $drawingId")
        null
    }
}
