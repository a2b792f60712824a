/*
 * Remembers which drawing version was last backed up, one DAO row per gallery id, so a backup can
 * skip drawings whose stored version already matches.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.storage.db.DbGalleryBackup
import com.dalvavel.concepts.storage.db.GalleryBackupDao

import java.util.Date

/**
 * timeStampCreator defaults to the current time in ISO 8601 form.
 */
class BackupLog(private val backupDao: GalleryBackupDao, private val timeStampCreator: () -> String = { iso8601Format(Date()) }) {
    // A missing row gives null, so a drawing with no row reads false, and so does any stored
    // version that differs.
    suspend fun isBackedUp(version: BackupFileVersion): Boolean =
            backupDao.getDrawing(version.id.stringValue)?.version == version.version


    suspend fun setBackedUp(version: BackupFileVersion) {
        backupDao.setDrawing(DbGalleryBackup(version.id.stringValue, version.version, timeStampCreator()))
    }

    suspend fun clear() {
        backupDao.clear()
    }
}
