package com.dalvavel.concepts.backup

/**
 * Represents an error that can prevent successful backups from taking place.
 */

sealed class BackupError {
    /**
     * No space available on backup server
     */
    object NoSpaceRemaining : BackupError()

    /**
     * Cannot reach backup server
     */
    object NoInternet : BackupError()

    /**
     * Any backup error not matching the above.
     */
    data class GenericError(val exception: Throwable?) : BackupError()

}
