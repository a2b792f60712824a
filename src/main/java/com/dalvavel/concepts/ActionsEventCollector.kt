/*
 * Routes actions-menu events from a flow into the gallery fragment. A dismissal just closes the
 * menu. A click first checks disk space; if space remains, it runs the chosen paste, import,
 * camera or create action and then closes the menu. Whatever branch runs, the event is then marked
 * consumed on the actions list.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.ActionsView

import kotlinx.coroutines.flow.FlowCollector

internal class ActionsEventCollector(private val fragment: GalleryFragment) :
    FlowCollector<ActionsView.Action> {
    override suspend fun emit(value: ActionsView.Action) {
        when (value) {
            is ActionsView.Action.Dismissed -> {
                fragment.actionsDismissed()
            }
            is ActionsView.Action.Clicked -> {
                // The disk-space check guards every clicked item, so when space is low no action
                // runs and the menu is not dismissed here; only the notification is shown.
                if (fragment.galleryViewModel.hasDiskSpaceRemaining().not()) {
                    fragment.showLowDiskSpaceNotification()
                } else {
                    // An id that matches none of these branches runs no action but still reaches
                    // the dismissal below.
                    when (value.clickedId) {
                        R.id.actionPasteFromClipboard -> {
                            fragment.pasteFromClipboard()
                        }
                        R.id.actionImportImages -> {
                            fragment.importLauncher.importRequest(
                                ImportLauncher.Screen.Gallery,
                                fragment.photoPickerRequest,
                                null
                            )
                        }
                        R.id.actionImportFile -> fragment.importLauncher.importFile()
                        R.id.actionTakePicture -> {
                            fragment.importLauncher.importCameraRequest(fragment.takePictureLauncher)
                        }
                        R.id.actionCreateDrawing -> {
                            fragment.galleryViewModel
                                .createDrawing(
                                    true,
                                    fragment.resources.getString(R.string.default_name_drawing)
                                )
                        }
                        R.id.actionCreateProject -> {
                            fragment.galleryViewModel.createFolder(
                                fragment.requireContext().getString(R.string.default_name_project),
                                ""
                            )
                        }
                    }
                    fragment.actionsDismissed()
                }
            }
        }
        // Runs after every branch, including the low-disk-space one, so every event is marked
        // consumed on the list.
        fragment.binding.galleryActionsList.consumeEvent(value)
    }
}
