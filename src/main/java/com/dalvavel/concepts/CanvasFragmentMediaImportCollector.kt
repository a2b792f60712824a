/*
 * Turns media import events into canvas UI updates. Single and multiple read successes go through
 * the fragment's handleImportReadSuccess, whose Boolean result decides between confirming the
 * resource types with importLauncher and showing the invalid-data error. Errors, download progress
 * and purchase limits become notifications or error messages on the view models. Every branch ends
 * by passing the same event to eventConsumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.importsupport.MediaImportController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import timber.log.Timber

class CanvasFragmentMediaImportCollector(
    private val fragment: CanvasFragment
) : FlowCollector<MediaImportController.Event> {
    override suspend fun emit(value: MediaImportController.Event) {
        Timber.i("mediaImportController event $value")
        when(value) {
            is MediaImportController.Event.ImportReadSuccess -> {
                fragment.viewModel.hideDownloadNotification()
                // A false result means the data could not be used, so the type is confirmed only
                // on true.
                if ( ! fragment.handleImportReadSuccess(value) ) {
                    fragment.canvasViewModel.handleImportError(fragment.getString(R.string.error_source_app_data_is_invalid))
                } else {
                    fragment.importLauncher.importConfirmed(listOf(value.resourceType))
                }
                fragment.mediaImportController.eventConsumed(value)
            }
            is MediaImportController.Event.ImportMultipleSuccess -> {
                // The importing flag brackets the whole batch and is cleared in the finally below,
                // so a throwing handler or a cancellation at a yield still resets it.
                fragment.appViewModel.setImporting(true)
                fragment.viewModel.hideDownloadNotification()
                yield()
                val receivedTypes = try {
                    // Each item is handled with its index, and a yield before each lets other
                    // coroutines run between items; for results true, false, true, only the types
                    // of items 0 and 2 are confirmed.
                    value.importReadSuccesses.mapIndexed { index, success ->
                        yield()
                        Pair(success.resourceType, fragment.handleImportReadSuccess(success, index))
                    }
                } finally {
                    fragment.appViewModel.setImporting(false)
                }
                // Only items whose handler returned true are confirmed; the error shows when none
                // succeeded.
                val succeededTypes = receivedTypes.filter { it.second }
                if ( succeededTypes.isNotEmpty() ) {
                    val receivedResourceTypes = succeededTypes.map { it.first }
                    fragment.importLauncher.importConfirmed(receivedResourceTypes)
                } else {
                    fragment.canvasViewModel.handleImportError(fragment.getString(R.string.error_source_app_data_is_invalid))
                }
                fragment.mediaImportController.eventConsumed(value)
            }
            is MediaImportController.Event.ImportError -> {
                // When extra is present it is formatted into the message resource; otherwise the
                // resource string is used unformatted.
                val message =
                    value.extra?.let { fragment.getString(value.errorResId, it) }
                        ?: fragment.getString(value.errorResId)
                fragment.viewModel.hideDownloadNotification()
                fragment.canvasViewModel.handleImportError(message)
                fragment.mediaImportController.eventConsumed(value)
            }
            is MediaImportController.Event.ImportDownloadInProgress -> {
                fragment.viewModel.showDownloadNotification(value.progress)
                fragment.mediaImportController.eventConsumed(value)
            }
            is MediaImportController.Event.ImportNoFreeImportsRemaining -> {
                // This event carries no count, so zero is passed as the number of imports
                // remaining.
                fragment.viewModel.importsRemainingNotification(fragment.resources, 0)
                fragment.mediaImportController.eventConsumed(value)
            }
            is MediaImportController.Event.ImportNoPdf -> {
                fragment.viewModel.pdfFeaturePurchaseNotification(fragment.resources)
                fragment.mediaImportController.eventConsumed(value)
            }
        }
    }
}
