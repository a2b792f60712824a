package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.dalvavel.concepts.storage.filesystem.FileIndexer

import com.google.api.services.drive.Drive

suspend fun copyDrawingEntry(
  client: Drive,
  drawingId: String,
  drawingName: String,
  indexer: GoogleDriveIndexer
): FileIndexer.File? {
  // A failed copy returns null before anything is indexed.
  val targetFile = client.copyFile(drawingId, "$drawingName copy.concepts") ?: return null

  // the copy lives in the same directory as the original, so look up
  // the original's parent ID and create the index entry here as well
  val origIndexedItem = indexer.indexDao.getEntry(drawingId)

  val newEntry = FileIndexer.File(
    id = targetFile.id!!,
    name = targetFile.name!!.removeSuffix(".concepts"),
    isFolder = false,
    createdDate = targetFile.createdTime?.toStringRfc3339() ?: "",
    modifiedDate = targetFile.modifiedTime?.toStringRfc3339() ?: "",
    size = targetFile.getSize() ?: 0
  )

  // If the original isn't indexed, its parent is unknown and no index row is written; the copy is
  // still returned.
  origIndexedItem?.let {
    indexer.indexDao.upsertEntries(
      listOf(
        DbGDriveIndexEntry(
          gdriveFileId = targetFile.id!!,
          parentId = origIndexedItem.parentId,
          name = newEntry.name,
          isFolder = false,
          createdDate = newEntry.createdDate,
          modifiedDate = newEntry.modifiedDate,
          size = newEntry.size
        )
      ))
  }

  return newEntry
}
