/*
 * Maps each backup error case to a string resource id; the no-network text comes from the backup
 * package's own resources.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.R

fun BackupError.stringResId(): Int {
    return when (this) {
        is BackupError.GenericError -> R.string.error_drive_backup_unknown
        BackupError.NoInternet -> com.dalvavel.concepts.backup.R.string.no_network_connection
        BackupError.NoSpaceRemaining -> R.string.error_drive_backup_no_storage_space
    }
}
