/*
 * Shows authentication-error events from the backup view model as an error through the gallery
 * view model. It then passes the same event to consumeEvent.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.backup.BackupViewModel

import kotlinx.coroutines.flow.FlowCollector

private class AuthenticationErrorCollector(private val fragment: GalleryFragment,
                                           private val backupViewModel: BackupViewModel) :
    FlowCollector<BackupViewModel.Event> {
    override suspend fun emit(value: BackupViewModel.Event) {
        // Any other event kind falls through this single-branch when untouched and is not consumed
        // here.
        when (value) {
            is BackupViewModel.Event.AuthenticationError -> {
                fragment.viewModel.showError(fragment.resources.getString(value.msgResId))
                backupViewModel.consumeEvent(value)
            }
        }
    }
}
