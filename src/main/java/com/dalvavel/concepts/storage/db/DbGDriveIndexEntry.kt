package com.dalvavel.concepts.storage.db

/**
 * An entry for a file or folder in the Google Drive index.
 *
 * @property gdriveFileId The ID of the file in Google Drive.
 * @property parentId The ID of the parent folder in Google Drive.
 * @property name The name of the file or folder.
 * @property isFolder A boolean flag indicating if this entry is a folder.
 * @property createdDate The creation date of the file.
 * @property modifiedDate The modification date of the file.
 * @property size The size of the file.
 * @property headRevisionId The revision ID of the file's content.
 */
data class DbGDriveIndexEntry(
    val gdriveFileId: String,

    val parentId: String,

    val name: String,

    val isFolder: Boolean,

    val createdDate: String,

    val modifiedDate: String,

    val size: Long,

    val headRevisionId: String? = null
)
