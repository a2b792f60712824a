package com.dalvavel.concepts.googledrive

import unnamed.DriveClient
import unnamed.StartPageTokenModel
import unnamed.StartPageTokenRequest

/**
 * Gives the current position in Drive's change log, or null if the response has none.
 */
internal suspend fun fetchStartPageToken(client: DriveClient): String? {
    val req = StartPageTokenRequest(
        client, "GET", "changes/startPageToken",
        null, StartPageTokenModel::class.java
    )
    client.initialize(req)

    val resp = req.execute()
    return resp.startPageToken
}
