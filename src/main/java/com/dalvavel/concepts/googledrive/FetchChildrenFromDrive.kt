/*
 * Fetches one page of the non-trashed direct children of a Drive folder, starting at the token
 * held in pageToken. A null token requests the first page.
 */
package com.dalvavel.concepts.googledrive

import kotlin.jvm.internal.Ref
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList

internal suspend fun fetchChildrenFromDrive(
    client: Drive,
    resolvedParentId: String,
    pageToken: Ref.ObjectRef<String?>,
): FileList {
    val l = client.files().list()

    l.setQ("trashed=false and parents='$resolvedParentId'")
    l.setPageToken(pageToken.element)
    // nextPageToken is included so the caller can advance pageToken.
    l.setFields("nextPageToken, files(id, name, mimeType, createdTime, modifiedTime, size, headRevisionId)")

    return l.execute()
}
