/*
 * Renames a Drive folder, then updates its local index entry to match the ID the rename returned.
 * A null result from renameFile yields Error and leaves the index untouched.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.google.api.services.drive.Drive

/**
 * Renames a Drive folder and updates its index entry.
 */
internal suspend fun renameFolderAndIndex(
    client: Drive,
    folderId: String,
    toName: String,
    indexer: GoogleDriveIndexer
): FileIndexer.RenameFolderResult {
    val newFolderId = client.renameFile(folderId, toName) ?: return FileIndexer.RenameFolderResult.Error

    val dbEntry = indexer.indexDao.getEntry(folderId)
    if (dbEntry != null) {
        // If the ID is unchanged, only the name is updated; if it changed, the old entry is
        // deleted and re-added under the new ID. Folders with no index entry skip both.
        if (newFolderId == folderId) {
            indexer.indexDao.upsertEntries(listOf(dbEntry.copy(name = toName)))
        } else {
            indexer.indexDao.deleteEntry(folderId)
            indexer.indexDao.upsertEntries(listOf(dbEntry.copy(gdriveFileId = newFolderId, name = toName)))
        }
    }
    return FileIndexer.RenameFolderResult.Success(newFolderId)
}
