/*
 * Uploads a local drawing to Drive as "<name>.concepts" under resolvedId, with a thumbnail hint
 * from the indexer. It then records the new file in the local index under toFolderId and returns
 * its entry. Failures are logged and return null, but authentication errors are rethrown. The
 * source file is deleted afterwards when requested, whatever the outcome.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.filesystem.FileIndexer

import java.io.File

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.google.api.client.http.InputStreamContent
import timber.log.Timber

suspend fun createDrawingFromFileTask(
  client: Drive?,
  toFolderId: String,
  deleteSourceAfter: Boolean,
  sourceFile: File,
  indexer: GoogleDriveIndexer,
  drawingName: String,
  resolvedId: String
): FileIndexer.File? {
  return try {
    // A null client returns null, but the finally block still runs, so the source may still be
    // deleted.
    val theService = client ?: return null
    val thumbnailBytes = indexer.extractThumbnail(sourceFile)

    val requestFile = DriveFile().apply {
      this.name = "$drawingName.concepts"
      mimeType = "application/concepts"
      parents = listOf(resolvedId)
    }
      .withThumbnailHint(thumbnailBytes)

    val fileContent = InputStreamContent(
      "application/concepts",
      sourceFile.inputStream()
    )

    val enqueueResponse = theService.files().create(requestFile, fileContent)
    // Requests only the fields read below to build the index entry.
    enqueueResponse.fields =
      "id, name, mimeType, createdTime, modifiedTime, size"

    // Closes the upload stream once the request finishes or throws.
    val responseFile = fileContent.inputStream.use { enqueueResponse.execute() }

    val createdDate = responseFile.createdTime
    val modifiedDate = responseFile.modifiedTime
    val size = responseFile.getSize()

    val newEntry = FileIndexer.File(
      id = responseFile.id!!,
      name = drawingName,
      isFolder = false,
      createdDate = createdDate?.toStringRfc3339() ?: "",
      modifiedDate = modifiedDate?.toStringRfc3339() ?: "",
      size = size ?: 0
    )

    // The index parent is toFolderId while the Drive parent is resolvedId. Missing dates become
    // empty strings and a missing size becomes 0.
    indexer.indexDao.upsertEntries(
      listOf(
        DbGDriveIndexEntry(
          gdriveFileId = responseFile.id!!,
          parentId = toFolderId,
          name = drawingName,
          isFolder = false,
          createdDate = newEntry.createdDate,
          modifiedDate = newEntry.modifiedDate,
          size = newEntry.size
        )
    ))

    newEntry
  } catch (e: Exception) {
    Timber.e(e, "createDrawingFromFile to $toFolderId")
    val gde = e.toGoogleDriveException()
    if (gde is GoogleDriveAuthException) {
      throw gde
    }
    null
  } finally {
    if (deleteSourceAfter) {
      sourceFile.delete()
    }
  }
}
