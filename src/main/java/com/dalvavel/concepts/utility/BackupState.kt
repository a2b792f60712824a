package com.dalvavel.concepts.utility

import java.util.Date

/** Represents different states in which backup can be when saving drawing */
sealed class BackupState {
    /** Currently saving drawing on backup. [drawingId] is id of drawing being saved */
    data class InProgress(val drawingId: String) : BackupState()

    /** Starting situation where drawing is already saved on backup */
    object BackupEnabled : BackupState()

    /** Represents the situation when there's no internet connection and backup is being used */
    data class NoConnection(val connectionLostTime: Date?) : BackupState()

    /** Represents the situation when backup is disabled */
    object BackupDisabled : BackupState()
}
