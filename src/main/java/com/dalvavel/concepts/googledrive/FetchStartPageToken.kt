package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive as DriveClient
import com.google.api.services.drive.Drive.Changes.GetStartPageToken as StartPageTokenRequest

/**
 * Gives the current position in Drive's change log, or null if the response has none.
 */
internal suspend fun fetchStartPageToken(client: DriveClient): String? {
    val req: StartPageTokenRequest = client.changes().getStartPageToken()

    val resp = req.execute()
    return resp.startPageToken
}
