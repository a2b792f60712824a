/*
 * Implements the backup service contract with no backing work: each operation returns at once, the
 * connection is reported as false, and the status and event flows are exposed to observers but
 * never changed or emitted to here.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.gallery.backup.DrawingToBackup
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NoBackup: BackupService {
    /**
     * Starts at None and is never reassigned in this class, so collectors of the read-only view
     * only ever see that one status.
     */
    private val backupStatus = MutableStateFlow<BackupService.Status>(BackupService.Status.None)

    private val backupError = MutableEventFlow<BackupService.Event>()

    override fun initialiseBackup() {
    }

    override fun backupEnabledStateChanged(enabled: Boolean) {
    }

    override fun backupConnected() = false

    override fun backupStatusFlow(): StateFlow<BackupService.Status> = backupStatus.asStateFlow()

    override fun backupEventFlow(): MutableEventFlow<BackupService.Event> = backupError

    override suspend fun backup(drawingsToBackup: List<DrawingToBackup>) {
    }

    override fun backupDrawingNameChange(drawingId: GalleryId, drawingName: String) {
    }
}
