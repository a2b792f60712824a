/*
 * Routes each event from the canvas import menu to the matching action on the fragment's import
 * controller or view models, then closes the overlay and reports the event consumed. Every branch
 * finishes before those shared closing steps, so each emitted event ends with the import overlay
 * closed.
 */
package com.dalvavel.concepts

import android.content.ActivityNotFoundException
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controller.ImportImageMenuHandler
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector

class ImportEventCollector(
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
        // The event is only reported consumed when the fragment has an import handler.
        fragment.importHandler?.consumeEvent(value)
    }
}
