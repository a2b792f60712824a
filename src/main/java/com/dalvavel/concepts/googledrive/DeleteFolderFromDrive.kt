package com.dalvavel.concepts.googledrive

import unnamed.DriveClient
import unnamed.DriveFilesListRequest
import unnamed.FileList

internal suspend fun deleteFolderFromDrive(
    onlyIfEmpty: Boolean,
    client: DriveClient,
    resolvedId: String,
    indexer: GoogleDriveIndexer,
    folderId: String,
): Boolean {
    // Any non-trashed child, whether file or folder, blocks the delete.
    if (onlyIfEmpty) {
        val listRequest = DriveFilesListRequest(client, "GET", "files", null, FileList::class.java)
        client.initialize(listRequest)
        listRequest.setQuery("parents in '$resolvedId' and trashed = false")
        listRequest.setFields("files(id)")

        val listResult = listRequest.execute()
        if (!listResult.files.isNullOrEmpty()) return false
    }

    val success = client.deleteFile(resolvedId)
    if (!success) return false

    // The index is keyed by folderId, while Drive uses resolvedId. Only direct-child entries are
    // removed, before the folder's own entry.
    indexer.indexDao.deleteEntriesByParent(folderId)
    indexer.indexDao.deleteEntry(folderId)

    return true
}
