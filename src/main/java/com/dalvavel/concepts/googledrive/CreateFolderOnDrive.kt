/*
 * Returns the Drive ID of a folder named folderName under resolvedParentId. When reuseIfPresent is
 * set, it reuses a matching non-trashed folder; otherwise it creates one. It then records the
 * folder in the local index as a folder entry. resolvedParentId is used in every Drive request,
 * while parentId is the value stored in the index entry.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.googledrive.DriveFolderListerImplKt.escapeForDriveQuery
import com.dalvavel.concepts.storage.db.DbGDriveIndexEntry
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList

internal suspend fun createFolderOnDrive(
    reuseIfPresent: Boolean,
    client: Drive,
    folderName: String,
    resolvedParentId: String,
    indexer: GoogleDriveIndexer,
    parentId: String,
): String {
    // Look for an existing, non-trashed folder with the same name first; create one only if none is found
    val folderId = if (reuseIfPresent) {
        val l = client.files().list()

        // The name goes through escapeForDriveQuery before it is placed between single quotes in
        // the query.
        val safeName = escapeForDriveQuery(folderName)
        l.setQ("name = '$safeName' and mimeType = 'application/vnd.google-apps.folder' and parents in '$resolvedParentId' and trashed = false")
        // Only ids are requested. If several folders match, the first one returned is reused.
        l.setFields("files(id)")
        l.execute()
            .files
            ?.firstOrNull()
            ?.id
    } else {
        null
    } ?: run {
        val folder = File().apply {
            name = folderName
            mimeType = "application/vnd.google-apps.folder"
            parents = listOf(resolvedParentId)
        }

        val r = client.files().create(folder)
        r.setFields("id")

        val rr = r.execute()
        rr.id
    }

    // The index is written in both the reuse case and the create case.
    indexer.indexDao.upsertEntries(
        listOf(
            DbGDriveIndexEntry(
                gdriveFileId = folderId!!,
                parentId = parentId,
                name = folderName,
                isFolder = true,
                "",
                "",
                0L,
            )
        )
    )
    return folderId
}
