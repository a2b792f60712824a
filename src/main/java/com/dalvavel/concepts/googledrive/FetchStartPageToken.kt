/*
 * Asks Drive for the current start page token, which marks where later change listings begin.
 * Returns null when the response carries none.
 */
package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive

internal suspend fun fetchStartPageToken(client: Drive): String? {
    val req: Drive.Changes.GetStartPageToken = client.changes().getStartPageToken()

    val resp = req.execute()
    return resp.startPageToken
}
