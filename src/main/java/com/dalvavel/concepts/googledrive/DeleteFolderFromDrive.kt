/*
 * Deletes a Drive folder, then drops its own index entry and the entries whose parent is folderId.
 * With onlyIfEmpty set, any non-trashed child makes it return false before anything is deleted.
 */
package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList

internal suspend fun deleteFolderFromDrive(
    onlyIfEmpty: Boolean,
    client: Drive,
    resolvedId: String,
    indexer: GoogleDriveIndexer,
    folderId: String,
): Boolean {
    if (onlyIfEmpty) {
        val listRequest = client.files().list()
        listRequest.setQ("parents in '$resolvedId' and trashed = false")
        listRequest.setFields("files(id)")

        val listResult = listRequest.execute()
        // A null file list counts as empty.
        if (!listResult.files.isNullOrEmpty()) return false
    }

    val success = client.deleteFile(resolvedId)
    if (!success) return false

    indexer.indexDao.deleteEntriesByParent(folderId)
    indexer.indexDao.deleteEntry(folderId)

    return true
}
