package com.dalvavel.concepts.storage.db

/**
 * Represents the state of the Google Drive index.
 *
 * @property id The ID of the state entry (0 by default).
 * @property lastPageToken The last page token, if any.
 * @property lastFullScanTime The time of the last full scan.
 */
data class DbGDriveIndexState(
    val id: Int = 0,

    val lastPageToken: String?,

    val lastFullScanTime: Long
)
