/*
 * Downloads a Drive file into a local file and returns true on success. Other failures give false,
 * but authentication errors are rethrown to the caller.
 */
package com.dalvavel.concepts.googledrive

import java.io.File
import java.io.FileOutputStream

import com.google.api.services.drive.Drive
import timber.log.Timber

suspend fun copyDrawingToFileTask(
  destinationFile: File,
  client: Drive,
  driveId: String,
  drawingId: String
): Boolean = try {
  FileOutputStream(destinationFile).use {
    GoogleDriveXKt.openFileInto(client, driveId, it)
  }
  true
} catch (e: Exception) {
  Timber.e(e, "copyDrawingToFile ${drawingId}")

  val gde = e.toGoogleDriveException()
  if (gde is GoogleDriveAuthException) {
    throw gde
  }
  false
}
