package com.dalvavel.concepts.googledrive

import unnamed.CollectorHolder
import unnamed.DriveClient
import unnamed.DriveFilesListRequest
import unnamed.FileList

internal suspend fun fetchChildrenFromDrive(
    client: DriveClient,
    resolvedParentId: String,
    pageToken: CollectorHolder,
): FileList {
    val l = DriveFilesListRequest(client, "GET", "files", null, FileList::class.java)
    client.initialize(l)

    // Lists only direct, non-trashed children of the parent.
    l.setQuery("trashed=false and parents='$resolvedParentId'")
    // A null token fetches the first page. Pass the result's nextPageToken to continue.
    l.setPageToken(pageToken.value as String?)
    l.setFields("nextPageToken, files(id, name, mimeType, createdTime, modifiedTime, size, headRevisionId)")

    return l.execute()
}
