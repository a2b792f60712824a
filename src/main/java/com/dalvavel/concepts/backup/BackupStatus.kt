package com.dalvavel.concepts.backup

import java.util.Date

/**
 * Sealed, so a when over a status must cover every case; Drive connection states and backup-run
 * states share this type, so one observer receives both.
 */
sealed class BackupStatus {

    /**
     * Backup has not run
     */
    object None : BackupStatus()

    /**
     * Backup is not available
     */
    object Unavailable : BackupStatus()

    /**
     * Backup in progress
     */
    data class Progress(val currentFileIndex: Int, val fileCount: Int) : BackupStatus()

    /**
     * Backup has started
     */
    object Started : BackupStatus()

    /**
     * Last Backup failed
     */
    data class Failed(val error: BackupError) : BackupStatus()

    /**
     * Backup complete
     */
    data class Complete(val backupDate: Date) : BackupStatus()

    /**
     * Drive client connecting
     */
    object Connecting : BackupStatus()

    /**
     * Drive client connected
     */
    data class Connected(val userId: String?) : BackupStatus()

    /**
     * Drive client disconnected
     */
    object Disconnected : BackupStatus()

    /**
     * Drive client connection cancelled
     */
    object ConnectCancelled : BackupStatus()

    /**
     * Drive client connection failed
     */
    data class ConnectionFailed(val exception: Throwable) : BackupStatus()
}
