/*
 * Routes each event from the fragments view model to the part of the canvas fragment that acts on
 * it: header bar, view models, store, dialogs, importer or browser overlay. emit optionally logs
 * the event, branches on its runtime type, then reports it back through viewModel.eventConsumed.
 * Most branches act at once. The newsletter signup is posted to dialogHandler and runs later
 * through the companion helper. Any event type not listed is passed to
 * Intrinsics.throwIllegalState instead of being ignored.
 */
package com.dalvavel.concepts

import android.graphics.Point
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs.AccountAlertDialog
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.jvm.internal.Intrinsics

/*
 * Handles the events of the fragments view model for the canvas fragment.
 * Every event except CreateNewDrawing and DrawingClosed is marked as consumed afterwards.
 */
class FragmentEventCollector(private val fragment: CanvasFragment) :
    FlowCollector<FragmentsViewModel.Event> {

    /**
     * Because the newsletter branch only posts a delayed task, eventConsumed runs about 500 ms
     * before that dialog appears; every other handled branch finishes its work first.
     */
    override suspend fun emit(value: FragmentsViewModel.Event) {
        // Only events flagged isBreadcrumb are logged, by their runtime class's simple name, so
        // the log never holds event contents.
        if (value.isBreadcrumb)
            Timber.i("fragment event: ${value.javaClass.simpleName}")

        // A subject-less when with is checks still smart-casts value, which lets branches read
        // fields such as transactionSource, url or lightMode.
        when {
            // The header bar's pending rename is cleared before the drawing is closed.
            value is FragmentsViewModel.Event.SystemBackEvent -> {
                fragment.headerBar.clearDrawingRename()
                fragment.canvasViewModel.drawingClosed()
            }

            value is FragmentsViewModel.Event.AccountSignIn -> {
                fragment.viewModel.showAppDialog(AppMenuOption.Account)
            }

            // The one-offs store always opens with the Onboarding source and true as its second
            // argument, while ShowStore passes the event's own transaction source.
            value is FragmentsViewModel.Event.ShowOneOffsStore -> fragment.showStore(TransactionSource.Onboarding, true)
            value is FragmentsViewModel.Event.ShowStore -> fragment.showStore(value.transactionSource)
            value is FragmentsViewModel.Event.ShowNewsletterSignup -> {
                // The event is captured in the lambda and cast back inside
                // showNewsletterSignupEvent once the 500 ms delay on dialogHandler has passed.
                fragment.dialogHandler.postDelayed(
                        { showNewsletterSignupEvent(fragment, value) },
                        500L
                )
            }

            value is FragmentsViewModel.Event.ShowWhatsNew -> fragment.viewModel.openLink(ConceptsLinks.Link.WhatsNew, ConceptsLinks.Medium.None)
            value is FragmentsViewModel.Event.CancelGesture -> {
                // With no uiController, or one that is shut down, the gesture is left alone, but
                // the event is still marked consumed.
                fragment.uiController?.run {
                    if (!isShutdown) {
                        fragment.canvas.cancelGesture()
                    }
                }
            }

            value is FragmentsViewModel.Event.CreateNewDrawing -> {
                fragment.appViewModel.exitCanvas()
                return
            }

            value is FragmentsViewModel.Event.DrawingClosed -> {
                return
            }

            value is FragmentsViewModel.Event.ShowAppOverlay -> {
                fragment.showAppOverlay(value.menuOption)
            }

            value is FragmentsViewModel.Event.FilesDropped -> {
                // A drop position, if present, has x and y converted separately from px to dp; a
                // null position is passed through as null.
                fragment.importController.importFromClipboard(
                    value.clipboardItems,
                    value.position?.run { Point(pxToDp(x), pxToDp(y)) },
                    ImportController.Source.DragAndDrop
                )
            }

            // Drag-over events need no action here, yet they still reach eventConsumed.
            value is FragmentsViewModel.Event.FilesDragged -> Unit
            value is FragmentsViewModel.Event.ShowNotification -> fragment.notificationsViewModel.showNotificationMsg(value.message, Autohide.Long)
            value is FragmentsViewModel.Event.OpenWebLink -> {
                // For the internal browser the URL is loaded into the overlay's browser before the
                // overlay is opened; otherwise openLink uses the fragment's context with
                // OpenLinkCallback.
                if (value.openInInternalBrowser) {
                    fragment.overlaysContainer.inAppBrowser.openUrl(value.url)
                    fragment.overlaysViewModel.open(Overlay.InAppBrowser)
                } else {
                    fragment.requireContext().openLink(
                        value.url,
                        false,
                        ShowErrorNoBrowserAction(fragment)
                    )
                }
            }

            // Every account dialog is anchored to binding.canvasView and uses the event's
            // lightMode; only sign-out adds an isDangerous flag.
            value is FragmentsViewModel.Event.ShowAddPassword -> fragment.accountAlertDialogs.showDialog(
                AccountAlertDialog.AddPassword,
                fragment.binding.canvasView,
                value.lightMode
            )

            value is FragmentsViewModel.Event.ShowChangePassword -> fragment.accountAlertDialogs.showDialog(
                AccountAlertDialog.ChangePassword,
                fragment.binding.canvasView,
                value.lightMode
            )

            value is FragmentsViewModel.Event.ShowConfirmDisconnectApple -> fragment.accountAlertDialogs.showDialog(
                AccountAlertDialog.DisconnectSocialAppleConfirm,
                fragment.binding.canvasView,
                value.lightMode
            )

            value is FragmentsViewModel.Event.ShowConfirmDisconnectGoogle -> fragment.accountAlertDialogs.showDialog(
                AccountAlertDialog.DisconnectSocialGoogleConfirm,
                fragment.binding.canvasView,
                value.lightMode
            )

            value is FragmentsViewModel.Event.ShowConfirmSignOut -> fragment.accountAlertDialogs.showDialog(
                AccountAlertDialog.SignOutConfirm(value.isDangerous),
                fragment.binding.canvasView,
                value.lightMode
            )

            value is FragmentsViewModel.Event.ShowDeleteAccount -> fragment.accountAlertDialogs.showDialog(
                AccountAlertDialog.DeleteAccountConfirm,
                fragment.binding.canvasView,
                value.lightMode
            )

            else -> Intrinsics.throwIllegalState()
        }

        // Reached for every handled type except the two branches that return early.
        fragment.viewModel.eventConsumed(value)
    }

    companion object {
        /**
         * The cast holds because the ShowNewsletterSignup branch is the only caller; any other
         * event would fail with ClassCastException.
         */
        private fun showNewsletterSignupEvent(fragment: CanvasFragment, event: FragmentsViewModel.Event) {
            val newsletterEvent = event as FragmentsViewModel.Event.ShowNewsletterSignup
            fragment.showNewsletterSignup(newsletterEvent.lightMode)
        }
    }
}
