/*
 * Translates media import controller events into gallery actions. A single or multiple read
 * success goes to the view coordinator, and an error becomes a localized string for the view
 * model. Running out of free imports or needing the PDF feature raises a notification through the
 * fragment's other view model. After any event is handled, the controller is told it was consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.importsupport.MediaImportController

import kotlinx.coroutines.flow.FlowCollector

internal class MediaImportEventCollector(private val fragment: GalleryFragment) : FlowCollector<MediaImportController.Event> {
    override suspend fun emit(value: MediaImportController.Event) {
        // Download-in-progress events do nothing here but still reach the consumed call below.
        when (value) {
            is MediaImportController.Event.ImportDownloadInProgress -> {
            }
            is MediaImportController.Event.ImportReadSuccess -> {
                fragment.galleryViewCoordinator.handleImportReadSuccess(value, true)
            }
            is MediaImportController.Event.ImportMultipleSuccess -> {
                fragment.galleryViewCoordinator.handleImportReadSuccess(value.importReadSuccesses)
            }
            is MediaImportController.Event.ImportError -> {
                // The extra value is used as a format argument only when it is present; otherwise
                // the resource string is read as is.
                val error = if (value.extra == null) {
                    fragment.getString(value.errorResId)
                } else {
                    fragment.getString(value.errorResId, value.extra)
                }
                fragment.galleryViewModel.handleImportError(error)
            }
            is MediaImportController.Event.ImportNoFreeImportsRemaining -> {
                fragment.viewModel.importsRemainingNotification(
                    fragment.resources,
                    0
                )
            }
            is MediaImportController.Event.ImportNoPdf -> {
                fragment.viewModel.pdfFeaturePurchaseNotification(
                    resources = fragment.resources
                )
            }
        }
        fragment.mediaImportController.eventConsumed(value)
    }
}
