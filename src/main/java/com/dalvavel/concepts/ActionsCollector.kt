/*
 * Carries out choices from the gallery actions menu. A click first checks remaining disk space.
 * When none is left, only the low-space notification is shown and actionsDismissed is not called.
 * Otherwise the clicked id selects creating a drawing or project, importing images or a file,
 * pasting, or taking a picture, and the menu is then dismissed. In every case the action is
 * finally consumed on the actions list.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.ActionsView
import kotlinx.coroutines.flow.FlowCollector

class ActionsCollector(private val galleryFragment: GalleryFragment) : FlowCollector<ActionsView.Action> {
    override suspend fun emit(value: ActionsView.Action) {
        when (value) {
            is ActionsView.Action.Clicked -> {
                if (!galleryFragment.galleryViewModel.hasDiskSpaceRemaining()) {
                    galleryFragment.notificationsViewModel.showLowDiskSpaceNotification(galleryFragment.resources)
                } else {
                    // An id that matches none of these cases does nothing here but still reaches
                    // actionsDismissed below.
                    when (value.clickedId) {
                        R.id.actionCreateDrawing -> {
                            galleryFragment.galleryViewModel.createDrawing(
                                true,
                                galleryFragment.resources.getString(R.string.default_name_drawing)
                            )
                        }
                        R.id.actionCreateProject -> {
                            // The project name is read through requireContext, which throws if the
                            // fragment is detached, while the drawing name above uses resources.
                            galleryFragment.galleryViewModel.createFolder(
                                galleryFragment.requireContext()
                                    .getString(R.string.default_name_project),
                                ""
                            )
                        }
                        R.id.actionImportImages -> {
                            galleryFragment.importController.requestPhotoPicker(
                                ImportController.Screen.Gallery,
                                galleryFragment.photoPickerRequest,
                                null
                            )
                        }
                        R.id.actionImportFile -> {
                            galleryFragment.importController.requestFilePicker()
                        }
                        R.id.actionPasteFromClipboard -> {
                            galleryFragment.pasteFromClipboard()
                        }
                        R.id.actionTakePicture -> {
                            galleryFragment.importController.requestCamera(galleryFragment.takePictureLauncher)
                        }
                    }
                    // Runs after every click that passed the disk check, even when the id matched
                    // no case.
                    galleryFragment.actionsDismissed()
                }
            }
            is ActionsView.Action.Dismissed -> {
                galleryFragment.actionsDismissed()
            }
        }
        // The action is consumed whether it was handled, blocked by low disk space, or a
        // dismissal.
        galleryFragment.binding.galleryActionsList.consumeEvent(value)
    }
}
