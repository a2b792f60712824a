package com.dalvavel.concepts.storage.db

/**
 * A gallery backup record.
 */
data class DbGalleryBackup(
    val uuid: String,

    val version: String,

    val backupDateIso: String
)
