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
import unnamed.AppLogs

internal class ImportEventCollector(
    private val fragment: CanvasFragment
) : FlowCollector<OutputEvent> {
    override suspend fun emit(value: OutputEvent) {
        AppLogs.i("import outputEvent: $value")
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
                    AppLogs.i("importing $resourceType ${mimeType ?: ""}")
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
