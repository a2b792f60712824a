/*
 * Lists the folders directly under one Drive parent and the shared drives visible to the account,
 * running each blocking Drive request on the injected dispatcher. Both listing methods read the
 * client from the provider on each call and follow nextPageToken through every page, turning each
 * id and name into a DriveFolder.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.googledrive.DriveFolderListerImplKt.escapeForDriveQuery
import com.dalvavel.concepts.backup.DriveFolder
import com.dalvavel.concepts.backup.DriveFolderLister
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [DriveFolderLister] backed by the Google Drive API. Returns empty lists when
 * [GoogleDriveClientProvider.getClient] has no client.
 */
class DriveFolderListerImpl(
    private val clientProvider: GoogleDriveClientProvider,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : DriveFolderLister {

    /**
     * "root" is the Drive API alias for the My Drive root folder, so no request is needed.
     */
    override fun getMyDriveRootId(): String = "root"

    override suspend fun listFolders(parentId: String): List<DriveFolder> =
        withContext(ioDispatcher) {
            val client = clientProvider.client ?: return@withContext emptyList()
            // Keeps only untrashed folders whose parents include parentId, which is escaped
            // because it sits inside a quoted query string.
            val q = "mimeType='application/vnd.google-apps.folder' " +
                "and trashed=false and '${escapeForDriveQuery(parentId)}' in parents"
            val result = mutableListOf<DriveFolder>()
            var pageToken: String? = null
            // The first request goes out with a null token; the loop ends once a response carries
            // no nextPageToken.
            do {
                val request = client.files().list()
                request.setQ(q)
                request.setPageToken(pageToken)
                request.setFields("nextPageToken, files(id, name)")

                val response = request.execute()
                // A page may return null files, and a missing name becomes an empty string.
                response.files?.forEach { file ->
                    result.add(DriveFolder(file.id!!, file.name ?: ""))
                }
                pageToken = response.nextPageToken
            } while (pageToken != null)
            result
        }

    override suspend fun listSharedDrives(): List<DriveFolder> =
        withContext(ioDispatcher) {
            val client = clientProvider.client ?: return@withContext emptyList()
            val result = mutableListOf<DriveFolder>()
            var pageToken: String? = null
            do {
                val request = client.drives().list()
                request.setPageToken(pageToken)
                request.setFields("nextPageToken, drives(id, name)")

                val response = request.execute()
                response.drives?.forEach { drive ->
                    result.add(DriveFolder(drive.id!!, drive.name ?: ""))
                }
                pageToken = response.nextPageToken
            } while (pageToken != null)
            // Sorts case-insensitively, so "alpha" precedes "Beta".
            result.sortedBy { it.name.lowercase() }
        }
}
