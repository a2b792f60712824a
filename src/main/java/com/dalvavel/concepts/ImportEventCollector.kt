/*
 * Handles each output event from the import controller on the canvas by logging it, performing the
 * matching action and then marking it consumed. Canvas imports either paste an object from the
 * clipboard or insert an image through the UI controller. Other events toggle touch blocking,
 * leave the canvas after a document import, or show error, import quota and disk space
 * notifications.
 */
package com.dalvavel.concepts

import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.controller.ImportController.OutputEvent
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ResourceType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import android.content.ActivityNotFoundException
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.ImportImageMenuHandler
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.support.ConceptsLinks

internal class ImportEventCollector(
    private val fragment: CanvasFragment
) : FlowCollector<OutputEvent> {
    override suspend fun emit(value: OutputEvent) {
        Timber.i("import outputEvent: $value")
        when (value) {
            is OutputEvent.ImportToCanvas -> {
                if (value.resourceType == ResourceType.Object) {
                    // Launched in the canvas view model's scope, so emit returns without waiting
                    // for the clipboard import to finish.
                    fragment.canvasViewModel.viewModelScope.launch {
                        fragment.canvasController.resourcesController.importFromClipboard(null)
                    }
                } else {
                    val resourceType = value.resourceType
                    val mimeType = value.mimeType
                    Timber.i("importing $resourceType ${mimeType ?: ""}")
                    val imported = fragment.uiController?.importImage(
                        value.filePath,
                        value.attributionData,
                        value.position,
                        value.index
                    )
                    // Compares with false because importImage yields null when no UI controller
                    // exists, and in that case no error is shown.
                    if (imported == false) {
                        fragment.notificationsViewModel.showError(R.string.error_failed_to_import_photo_engine)
                    }
                }
            }
            is OutputEvent.BlockTouches -> {
                fragment.appViewModel.setImporting(value.block)
            }
            is OutputEvent.ImportToGallery -> {
                if (value.resourceType == ResourceType.Document) {
                    fragment.analytics.logEvent(AnalyticsEvent.CONCEPTS_FILE_IMPORT)
                    fragment.appViewModel.exitCanvas()
                }
            }
            is OutputEvent.Error -> {
                fragment.notificationsViewModel.showError(value.message)
            }
            is OutputEvent.FreeImportsRemaining -> {
                fragment.notificationsViewModel.importsRemainingNotification(fragment.resources, value.remaining)
            }
            is OutputEvent.LowDiskSpace -> {
                fragment.notificationsViewModel.showLowDiskSpaceNotification(fragment.resources)
            }
        }
        // Runs after every branch, including the one that only launches the clipboard import, so
        // every handled event is consumed.
        fragment.importController.consumeEvent(value)
    }
}

/*
 * Routes each event from the canvas import menu to the matching action on the fragment's import
 * controller or view models, then closes the overlay and reports the event consumed. Every branch
 * finishes before those shared closing steps, so each emitted event ends with the import overlay
 * closed.
 */


internal class ImportMenuEventCollector(
    private val fragment: CanvasFragment
) : FlowCollector<ImportImageMenuHandler.Event> {
    override suspend fun emit(value: ImportImageMenuHandler.Event) {
        // Close needs no action of its own because the overlay closing below is all it does.
        when (value) {
            is ImportImageMenuHandler.Event.Close -> {
            }
            is ImportImageMenuHandler.Event.ImportFile -> fragment.importController.requestFilePicker()
            is ImportImageMenuHandler.Event.ImportImages -> {
                // A missing system image picker shows a notification instead of letting the
                // exception end the collector.
                try {
                    fragment.importController.requestPhotoPicker(
                        ImportController.Screen.Canvas,
                        fragment.photoPickerSingleRequest,
                        fragment.photoPickerMultipleRequest)
                } catch (e: ActivityNotFoundException) {
                    fragment.notificationsViewModel.showNotificationMsg(
                        fragment.requireContext().getString(R.string.error_no_system_image_picker)
                    )
                }
            }
            is ImportImageMenuHandler.Event.ImportInfoTapped -> fragment.viewModel.openInfoButtonLink(
                ConceptsLinks.Link.ManualImport, ConceptsLinks.Medium.Import)
            is ImportImageMenuHandler.Event.PasteFromClipboard -> fragment.importController.pasteFromClipboard(
                fragment.requireActivity())
            is ImportImageMenuHandler.Event.TakePicture -> fragment.importController.requestCamera(
                fragment.takePictureLauncher)
        }
        // This runs for every event, so the menu never stays open after a choice.
        fragment.overlaysViewModel.close(Overlay.Import)
        fragment.importHandler.consumeEvent(value)
    }
}
