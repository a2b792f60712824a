package com.dalvavel.concepts.googledrive

import java.io.File
import java.io.FileOutputStream

import unnamed.DriveClient
import unnamed.Timber

suspend fun copyDrawingToFileTask(
  destinationFile: File,
  client: DriveClient,
  driveId: String,
  drawingId: String
): Boolean = try {
  FileOutputStream(destinationFile).also {
    client.openFileInto(driveId, it)
    it.close()
  }
  true
} catch (e: Exception) {
  Timber.e(e, "copyDrawingToFile ${drawingId}")

  // Auth failures are rethrown; every other error is logged and reported as false.
  val gde = e.toGoogleDriveException()
  if (gde is GoogleDriveAuthException) {
    throw gde
  }
  false
}
