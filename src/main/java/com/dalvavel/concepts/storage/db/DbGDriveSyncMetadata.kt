package com.dalvavel.concepts.storage.db

/**
 * Mapping between local files and Google Drive files,
 * including a revision ID and the sync status.
 */
data class DbGDriveSyncMetadata(
    val gdriveFileId: String,

    val driveFileId: String?,

    val localFilePath: String,

    val headRevisionId: String?,

    val syncStatus: SyncStatus,

    val lastSyncTime: Long = System.currentTimeMillis()
)
