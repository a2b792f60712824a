/*
 * Checks whether a Drive file can take a new name without clashing: it reads the file's first
 * parent, then lists untrashed siblings named "<toName>.concepts". Any match or failure gives
 * false.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.googledrive.DriveFolderListerImplKt.escapeForDriveQuery
import com.google.api.services.drive.Drive
import timber.log.Timber

suspend fun checkCanRenameTo(
  client: Drive,
  driveId: String,
  toName: String,
): Boolean {
  try {
    val r1 = client.files().get(driveId)
      .apply {
        fields = "parents"
      }
      .execute()

    // No parent means no siblings to clash with.
    val parentId = r1.parents?.firstOrNull() ?: return true

    val r2 = client.files().list()
      .apply {
        val fileName = escapeForDriveQuery("$toName.concepts")
        q = "name = '$fileName' and parents in '$parentId' and trashed = false"
        fields = "files(id)"
      }
      .execute()

    val result = r2.files

    return result == null || result.isEmpty()
  } catch (e: Exception) {
    Timber.e(e)

    return false
  }
}
