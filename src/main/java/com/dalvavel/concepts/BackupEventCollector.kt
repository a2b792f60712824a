/*
 * Shows backup errors to the user: an error event's message resource is resolved to a string,
 * shown through the notifications view model, then consumed on the backup view model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.backup.BackupViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BackupEventCollector(
    private val fragment: GalleryFragment,
    private val backupViewModel: BackupViewModel,
) : FlowCollector<BackupViewModel.Event> {
    override suspend fun emit(event: BackupViewModel.Event) {
        when (event) {
            is BackupViewModel.Event.Error -> {
                fragment.notificationsViewModel.showError(fragment.resources.getString(event.msgResId))
                // Only error events are consumed here; other types are left as they are.
                backupViewModel.consumeEvent(event)
            }
            else -> Unit
        }
    }
}
