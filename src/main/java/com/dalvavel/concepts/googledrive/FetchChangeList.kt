package com.dalvavel.concepts.googledrive

import unnamed.ChangeList
import unnamed.DriveClient

internal suspend fun fetchChangeList(
    client: DriveClient,
    token: String,
) : ChangeList {
    // Returns the Drive changes recorded after the position marked by token.
    return client.getChanges(token)
}
