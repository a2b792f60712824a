/*
 * Routes each header bar event from the canvas screen to the fragment's view models, overlays and
 * header bar, then marks it consumed. Button presses close the drawing, open the dev mode popup,
 * start or cancel a title rename, toggle overlays or open the store. Rename events pass the new
 * name to the canvas view model and use its result to update the title or show an error. The call
 * to headerBar.consumeEvent runs after every branch, including the buttons that do nothing.
 */
package com.dalvavel.concepts

import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class HeaderBarEventCollector(private val fragment: CanvasFragment): FlowCollector<HeaderBar.Event> {
    override suspend fun emit(event: HeaderBar.Event) {
        Timber.i("header bar event $event")
        when (event) {
            is HeaderBar.Event.ButtonEvent -> {
                when (event.button) {
                    HeaderBar.Button.Menu -> {
                        // The title's in-progress rename is dropped before the view model is told
                        // the drawing closed.
                        fragment.headerBar.clearDrawingRename()
                        fragment.canvasViewModel.drawingClosed()
                    }
                    HeaderBar.Button.DevMode -> {
                        // The first callback is empty; the second gets the chosen action's name
                        // and value.
                        fragment.devMode.openPopup(
                            fragment,
                            fragment.canvasController,
                            fragment.engine.galleryElements,
                            fragment.miniStore,
                            { },
                            { name, value ->
                                // Runs the chosen dev mode action off the popup's callback
                                with(CoroutineScopeExtensions) {
                                    fragment.lifecycleScope.launchWithStackTrace {
                                        NewsletterSignUpAction(fragment, name, value.orEmpty())()
                                    }
                                }
                            }
                        )
                    }
                    HeaderBar.Button.DrawingName -> {
                        // The result tells whether the header bar entered rename mode; the view
                        // model's pending rename is set when it did and cleared when it did not.
                        val renaming = fragment.headerBar.editDrawingName()
                        if (renaming) {
                            fragment.canvasViewModel.pendingRenameDrawing()
                        } else {
                            fragment.canvasViewModel.clearPendingRename()
                        }
                    }
                    HeaderBar.Button.Settings -> {
                        fragment.toggleSettingsOverlay()
                    }
                    HeaderBar.Button.Help -> {
                        // The help overlay opens on the help menu option currently held by the app
                        // view model.
                        fragment.toggleAppOverlay(fragment.appViewModel.currentHelpMenuOption())
                    }
                    HeaderBar.Button.Export -> {
                        // With a null document state the export press is ignored, but it still
                        // reaches consumeEvent below.
                        if (fragment.canvasController.documentController.state() != null) {
                            fragment.canvasViewModel.toggleExportOverlay()
                        }
                    }
                    HeaderBar.Button.Import -> {
                        fragment.overlaysViewModel.toggle(Overlay.Import)
                    }
                    HeaderBar.Button.Pro -> {
                        fragment.viewModel.showStore(TransactionSource.MainStore)
                    }
                    HeaderBar.Button.Xr -> {
                        fragment.canvasViewModel.toggleXRInterface()
                    }
                    // Account, Backup and Sidebar have no handling here and only fall through to
                    // consumeEvent.
                    HeaderBar.Button.Account -> {
                        // Nothing
                    }
                    HeaderBar.Button.Backup -> {
                        // Nothing
                    }
                    HeaderBar.Button.Sidebar -> {
                        // Nothing
                    }
                }
            }
            is HeaderBar.Event.RenameCancelled -> {
                fragment.canvasViewModel.clearPendingRename()
            }
            is HeaderBar.Event.RenameDrawing -> {
                // Unchanged and Success share one branch; only Success carries a new name for the
                // title.
                when (val renameResult = fragment.canvasViewModel.renameDrawing(event.newName)) {
                    CanvasViewModel.RenameDrawingResult.Unchanged,
                    is CanvasViewModel.RenameDrawingResult.Success -> {
                        // While the fragment is being removed, no UI change is made and the
                        // pending rename stays as it is.
                        if (!fragment.isRemoving) {
                            if (renameResult is CanvasViewModel.RenameDrawingResult.Success) {
                                fragment.headerBar.setCanvasTitle(renameResult.newName)
                            }
                            fragment.canvasViewModel.clearPendingRename()
                        }
                    }
                    is CanvasViewModel.RenameDrawingResult.Invalid -> {
                        if (!fragment.isRemoving) {
                            fragment.canvasViewModel.showErrorMessage(
                                renameResult.msgResId, renameResult.msgExtra
                            )
                            // The title is reset to currentName, so the header shows the name that
                            // is still in effect instead of the rejected one.
                            fragment.headerBar.setCanvasTitle(renameResult.currentName)
                            fragment.canvasViewModel.clearPendingRename()
                        }
                    }
                    is CanvasViewModel.RenameDrawingResult.Error -> {
                        if (!fragment.isRemoving) {
                            // A generic failure message is shown and the title is left as the
                            // header bar has it.
                            fragment.canvasViewModel.showErrorMessage(R.string.error_failed_to_rename_drawing)
                            fragment.canvasViewModel.clearPendingRename()
                        }
                    }
                }
            }
        }

        // The event is marked consumed once its branch has run, so it is not handled again.
        fragment.headerBar.consumeEvent(event)
    }
}
