package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.model.ChangeList
import com.google.api.services.drive.Drive as DriveClient

internal suspend fun fetchChangeList(
    client: DriveClient,
    token: String,
) : ChangeList {
    // Returns the Drive changes recorded after the position marked by token.
    return client.getChanges(token)
}
