/*
 * Routes each import controller event to the gallery. Imported files go to the view coordinator,
 * while errors, remaining-import counts and low disk space go to the notifications view model.
 * Afterwards the import controller is told to consume the event, except for the kinds left
 * unconsumed here.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controller.ImportController.OutputEvent
import com.dalvavel.concepts.importsupport.MediaImportController

import kotlinx.coroutines.flow.FlowCollector

/** Responds to [ImportController] output, such as error messages, and passes user-driven events to the appropriate recipient. */
internal class ImportOutputCollector(private val fragment: GalleryFragment) : FlowCollector<OutputEvent> {
  override suspend fun emit(value: OutputEvent) {
    // Whether the import controller should consume the event once it has been handled
    var isEventConsumed = true
    when {
      value is OutputEvent.ImportToGallery -> {
        // Rebuilds a read-success event from the output's resource type, file path and file name,
        // with its other two fields set to null.
        val importReadResult =
          MediaImportController.Event.ImportReadSuccess(
            value.resourceType,
            null,
            value.filePath,
            value.fileName,
            null
          )
        fragment.galleryViewCoordinator.handleImportReadSuccess(importReadResult, value.autoOpen)
      }
      // Canvas imports are not handled here, so the event stays unconsumed for whatever else reads
      // it.
      value is OutputEvent.ImportToCanvas -> {
        isEventConsumed = false
      }
      // Touch blocking is also left unconsumed.
      value is OutputEvent.BlockTouches -> {
        isEventConsumed = false
      }
      value is OutputEvent.Error -> {
        fragment.notificationsViewModel.showError(value.message)
      }
      value is OutputEvent.FreeImportsRemaining -> {
        fragment.notificationsViewModel.importsRemainingNotification(
          fragment.resources,
          value.remaining
        )
      }
      value is OutputEvent.LowDiskSpace -> {
        fragment.notificationsViewModel.showLowDiskSpaceNotification(fragment.resources)
      }
      else -> {
        throw NoWhenBranchMatchedException()
      }
    }

    // Consumption runs only after the branch has finished, so the handlers above see the event
    // before it is consumed.
    if (isEventConsumed) {
      fragment.importController.consumeEvent(value)
    }
  }
}
