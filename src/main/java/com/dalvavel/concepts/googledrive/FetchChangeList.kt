/*
 * Fetches the Drive changes that follow the given page token through the client's getChanges
 * helper.
 */
package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.model.ChangeList
import com.google.api.services.drive.Drive

internal suspend fun fetchChangeList(
    client: Drive,
    token: String,
) : ChangeList {
    return client.getChanges(token)
}
