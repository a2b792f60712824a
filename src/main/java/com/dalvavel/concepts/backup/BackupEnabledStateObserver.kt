/*
 * Holds the backup state in a state flow that starts at Initialising, and publishes it merged with
 * connectivity. The notify methods overwrite the state. backupState is recomputed whenever either
 * source changes, and it replaces every state except Initialising and Disabled with NoConnection
 * while no connection is available.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.backup.BackupEnabledState.Disabled
import com.dalvavel.concepts.backup.BackupEnabledState.Enabled
import com.dalvavel.concepts.backup.BackupEnabledState.InProgress
import com.dalvavel.concepts.backup.BackupEnabledState.NoConnection
import com.dalvavel.concepts.utility.Connectivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class BackupEnabledStateObserver(
    private val connectivity: Flow<Connectivity.ConnectionAvailability>
) {
    private val _backupState = MutableStateFlow<BackupEnabledState>(BackupEnabledState.Initialising)

    val backupState: Flow<BackupEnabledState> by lazy {
        // combine emits nothing until both flows have emitted once, so subscribers see no state
        // until connectivity reports. For example, Enabled combined with an unavailable connection
        // yields NoConnection carrying the connection lost time.
        _backupState.combine(connectivity) { state, connectionAvailability ->
            if (!connectionAvailability.available &&
                // these are the only two states where connection won't matter, as none of
                // them require connectivity
                !(listOf(BackupEnabledState.Initialising, BackupEnabledState.Disabled)
                    .contains(state))
            ) {
                NoConnection(connectionAvailability.connectionLostTime)
            } else {
                state
            }
        }
    }

    fun notifyUsingBackup(usingBackup: Boolean) {
        _backupState.update {
            if (usingBackup) Enabled else Disabled
        }
    }

    fun notifyInProgress(drawingId: String) {
        _backupState.update {
            InProgress(drawingId)
        }
    }

    /**
     * Unconditionally sets Enabled, even from Disabled.
     */
    fun notifyBackedUp() {
        _backupState.update {
            Enabled
        }
    }
}
