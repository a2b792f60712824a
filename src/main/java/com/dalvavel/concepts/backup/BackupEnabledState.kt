package com.dalvavel.concepts.backup

import java.util.Date

/**
 * Closed set of backup states, so a `when` over them needs no else branch. NoConnection's time is
 * nullable, so the moment the connection dropped may be unknown.
 */
sealed class BackupEnabledState {
    /**
     * Backup has been initialised and we're waiting for first state change that isn't a default.
     */
    object Initialising : BackupEnabledState()

    /**
     * Initialisation was completed and the user disabled backup. It won't resume backing up
     * until the user re-enables it.
     */
    object Disabled : BackupEnabledState()

    /**
     * Backup is enabled for this user and all drawings have been backed up.
     */
    object Enabled : BackupEnabledState()

    /**
     * Backup was enabled but connection was lost.
     */
    data class NoConnection(val connectionLostTime: Date?) : BackupEnabledState()

    /**
     * Backup is enabled and is in the process of backing up the specified drawing.
     *
     * @param drawingId the id of the drawing currently being backed up
     */
    data class InProgress(val drawingId: String) : BackupEnabledState()
}
