package com.dalvavel.concepts.googledrive

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.ChangeList
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.dalvavel.concepts.backup.BackupFolder
import timber.log.Timber

/*
 * Wrappers around the Drive Files API and helpers.
 */

/**
 * App property key under which a file's local id is stored.
 */
const val AdditionalId = "additionalID"

/**
 * Returns the ID of the file that was stored with the [localId] value, or null
 * if it cannot be found.
 */
fun Drive.fileId(localId: String): String? {
    val files = findFileByLocalId(localId)
    // If several files share the local id, only the first match is used.
    return if (files != null && files.files.isNotEmpty()) {
        files.files[0].id
    } else {
        null
    }
}

/**
 * Determines if the specified file exists and is not in the trash.
 */
fun Drive.fileExists(fileId: String): Boolean {
    return try {
        files().get(fileId).run {
            // Only id and trashed are fetched. A null response or any exception, auth failures
            // included, counts as not existing.
            fields = "id, trashed"
            execute()
        }?.trashed == false
    } catch (e: Exception) {
        false
    }
}

/**
 * Rename a file in drive by [fileId].
 */
fun Drive.renameFile(fileId: String, newFileName: String): String? {
    return try {
        files().update(fileId, File().apply { name = newFileName }).run {
            fields = "id"
            execute()
        }.id
    } catch (e: Exception) {
        Timber.e(e, "renameFile $fileId to $newFileName")
        e.toGoogleDriveException().let {
            // Auth failures are passed on to the caller.
            if (it is GoogleDriveAuthException) throw it
        }
        // Any other failure returns null, so not found and other errors look the same.
        null
    }
}

/**
 * Moves a file from one folder to another.
 */
fun Drive.moveFile(fileId: String, fromFolderId: String, toFolderId: String): String? {
    return try {
        // Null metadata changes no properties. Removing and adding parents in one request makes
        // this a move rather than a second parent.
        files().update(fileId, null).run {
            removeParents = fromFolderId
            addParents = toFolderId
            fields = "id"
            execute()
        }.id
    } catch (e: Exception) {
        Timber.e(e, "moveFile $fileId from $fromFolderId to $toFolderId")
        e.toGoogleDriveException().let {
            // Auth failures are passed on to the caller.
            if (it is GoogleDriveAuthException) throw it
        }
        null
    }
}

/**
 * Deletes a file
 */
fun Drive.deleteFile(fileId: String): Boolean {
    return try {
        files().delete(fileId).run {
            // Permanently deletes, bypassing the trash.
            execute()
            true
        }
    } catch (e: Exception) {
        Timber.e(e, "deleteFile $fileId")
        e.toGoogleDriveException().let {
            // Auth failures are passed on to the caller.
            if (it is GoogleDriveAuthException) throw it
        }
        false
    }
}

/**
 * Copies a file in drive to a new location with a new name
 */
fun Drive.copyFile(fileId: String, newFileName: String): File? {
    return try {
        files().copy(fileId, File().apply { name = newFileName }).run {
            // The returned file holds only these fields.
            setFields("id, name, mimeType, createdTime, modifiedTime")
            execute()
        }
    } catch (e: Exception) {
        Timber.e(e, "copyFile $fileId to $newFileName")
        e.toGoogleDriveException().let {
            // Auth failures are passed on to the caller.
            if (it is GoogleDriveAuthException) throw it
        }
        null
    }
}

/**
 * Retrieves a FileList containing all files matching the local ID.
 */
fun Drive.findFileByLocalId(localId: String): FileList? {
    return try {
        files().list().run {
            // Backslashes and single quotes must be escaped inside a Drive query string.
            val escapedLocalId = localId.replace("\\", "\\\\").replace("'", "\\'")
            // Matches the appProperties entry written by mkdir. Trashed files are excluded, so a
            // trashed folder is created anew rather than reused.
            q = "appProperties has { key='$AdditionalId' and value='$escapedLocalId' }" +
                " and trashed=false"
            fields = "files(id, name)"
            execute()
        }
    } catch (e: Exception) {
        Timber.w(e, "Local id $localId")
        e.toGoogleDriveException().let {
            // Auth failures are passed on to the caller.
            if (it is GoogleDriveAuthException) throw it
        }
        null
    }
}

/**
 * Retrieves a change list from drive starting at [pageToken]
 */
fun Drive.getChanges(pageToken: String): ChangeList {
    // Nothing is caught here; every failure reaches the caller. newStartPageToken appears only on
    // the last page and is where later polling resumes.
    return changes().list(pageToken).run {
        setFields("nextPageToken, newStartPageToken, changes(removed, fileId, file(name, " +
            "parents, mimeType, trashed, createdTime, modifiedTime, size, headRevisionId))")
        execute()
    }
}

/**
 * Creates a folder with [folderName] and LocalID of [localId] within the specified
 * [parentId]. If [parentId] is null, the folder will be added to the users root.
 *
 * This function will rename the folder if the [localId] is found and the name for it
 * is different.
 */
fun Drive.mkdir(localId: String, folderName: String, parentId: String? = null): String {
    Timber.d("mkdir($localId, $folderName, $parentId)")

    // The local id lookup lets repeated calls reuse one folder. A failed lookup other than auth
    // returns null and falls through to creating a new folder.
    val existing = findFileByLocalId(localId)
    if (existing != null && existing.files.isNotEmpty()) {
        val folder = existing.files[0]
        if (folder.name != folderName) {
            Timber.d("Renaming folder ${folder.name} -> $folderName")
            // Rename failures here propagate, unlike renameFile.
            files().update(folder.id, File().apply { name = folderName }).execute()
        }
        return folder.id
    }

    val driveFile = File().apply {
        name = folderName
        mimeType = "application/vnd.google-apps.folder"
        appProperties = mapOf(AdditionalId to localId)
        // With no parents set, Drive places the folder in the My Drive root.
        parentId?.let { parents = listOf(it) }
    }
    return files().create(driveFile).run {
        setFields("id")
        execute()
    }.id
}

/**
 * Creates a hierarchy of folders and returns the id of the final folder in the series.
 */
fun Drive.mkdirs(parentId: String, folders: List<BackupFolder>): String {
    Timber.d("mkdirs: $folders")
    var id = parentId
    // Each folder goes inside the previous one. For [A, B] under P, A is made in P and B in A, and
    // B's id is returned; an empty list returns parentId.
    folders.forEach { id = mkdir(it.id, it.name, id) }
    return id
}

/**
 * Renames the legacy backup folder (local id "concepts_backup", named "Concepts")
 * to [newFolderName]. Returns true if the folder was renamed.
 */
fun Drive.renameLegacyBackupFolder(newFolderName: String): Boolean {
    // Requires both the local id and the exact name "Concepts", so a folder already renamed is
    // left alone and a repeat call returns false.
    val legacyFolder = findFileByLocalId("concepts_backup")?.files?.firstOrNull()
    if (legacyFolder == null || legacyFolder.name != "Concepts") {
        return false // nothing to upgrade
    }
    Timber.d("Renaming legacy backup folder ${legacyFolder.name} -> $newFolderName")
    files().update(legacyFolder.id, File().apply { name = newFolderName }).execute()
    return true
}
