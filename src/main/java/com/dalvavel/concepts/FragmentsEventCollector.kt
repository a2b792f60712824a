/*
 * Dispatches each FragmentsViewModel event that reaches the gallery screen to the matching
 * fragment component: view models, account dialogs, the import controller, the store or the link
 * opener. Breadcrumb events are logged first by class name. Each branch runs to completion, and
 * then the event is reported back to the fragment's viewModel as consumed. That includes
 * SystemBackEvent and CancelGesture, which do nothing here. Every path goes through the held
 * GalleryFragment, and requireContext throws if the fragment is not attached to a context.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs.AccountAlertDialog
import com.dalvavel.concepts.composition.showStore
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.showErrorNoBrowser
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentsEventCollector(private val galleryFragment: GalleryFragment) : FlowCollector<FragmentsViewModel.Event> {
  override suspend fun emit(event: FragmentsViewModel.Event) {
    // Only events that report themselves as breadcrumbs are logged, and only the runtime class's
    // simple name is used, for example ShowWhatsNew, not the event's contents.
    if (event.isBreadcrumb) {
      Timber.i("event: ${event::class.java.simpleName}")
    }

    // Each branch handles one event type; after any branch, including the no-op ones, control
    // continues to eventConsumed.
    when (event) {
      is FragmentsViewModel.Event.ShowAppOverlay -> {
        galleryFragment.showAppOverlay(event.menuOption)
      }
      is FragmentsViewModel.Event.SystemBackEvent -> Unit
      FragmentsViewModel.Event.CreateNewDrawing -> {
        // Drawings created from this event take the default note name, unlike the create button,
        // which uses the default drawing name.
        galleryFragment.galleryViewModel.createDrawing(
          true,
          galleryFragment.resources.getString(R.string.default_name_note)
        )
      }
      is FragmentsViewModel.Event.ShowNewsletterSignup -> {
        // The dialog theme comes from the lightTheme value read at the moment the event is
        // handled.
        galleryFragment.showNewsletterDialog(galleryFragment.appViewModel.lightTheme.value)
      }
      FragmentsViewModel.Event.ShowWhatsNew -> {
        // The header is hidden before the What's New link opens; the link is built with
        // Medium.None.
        galleryFragment.appViewModel.hideHeader()
        galleryFragment.requireContext().openLink(
          galleryFragment.conceptsLinks.getLink(
            ConceptsLinks.Link.WhatsNew,
            ConceptsLinks.Medium.None
          )
        )
      }
      FragmentsViewModel.Event.CancelGesture -> Unit
      is FragmentsViewModel.Event.DrawingClosed -> {
        galleryFragment.galleryViewModel.drawingClosed(galleryFragment.resources, event)
      }
      is FragmentsViewModel.Event.FilesDropped -> {
        // Dropped files go with their position to the import controller, while an ongoing drag
        // only passes its position to the view coordinator.
        galleryFragment.importController.filesDroppedOnGallery(event.clipboardItems, event.position)
      }
      is FragmentsViewModel.Event.FilesDragged -> {
        galleryFragment.galleryViewCoordinator.handleSystemDragStateChanged(event.position)
      }
      is FragmentsViewModel.Event.ShowNotification -> {
        // Notifications raised from this path always use the long autohide duration.
        galleryFragment.notificationsViewModel.showNotificationMsg(event.message, Autohide.Long)
      }
      is FragmentsViewModel.Event.OpenWebLink -> {
        // For internal links, the URL is loaded into the in-app browser before its overlay opens.
        // External links go to openLink with a lambda that calls noBrowserError.
        if (event.openInInternalBrowser) {
          galleryFragment.overlaysContainer.inAppBrowser.openUrl(event.url)
          galleryFragment.overlaysViewModel.open(Overlay.InAppBrowser)
        } else {
          galleryFragment.requireContext().openLink(event.url) { noBrowserError(galleryFragment) }
        }
      }
      FragmentsViewModel.Event.AccountSignIn -> {
        galleryFragment.viewModel.showAppDialog(AppMenuOption.Account)
      }
      is FragmentsViewModel.Event.ShowOneOffsStore -> {
        // The one-offs store always uses the Onboarding transaction source and passes true as the
        // third argument, while ShowStore below takes its source from the event.
        galleryFragment.showStore(TransactionSource.Onboarding, true, galleryFragment.appViewModel.lightTheme.value)
      }
      is FragmentsViewModel.Event.ShowStore -> {
        galleryFragment.showStore(event.transactionSource, isFirstTime = galleryFragment.appViewModel.lightTheme.value)
      }
      is FragmentsViewModel.Event.ShowAddPassword -> {
        // The account dialogs all anchor to galleryMain and take light mode from the event, not
        // from appViewModel as the store and newsletter branches do.
        galleryFragment.accountAlertDialogs.showDialog(AccountAlertDialog.AddPassword, galleryFragment.binding.galleryMain, event.lightMode)
      }
      is FragmentsViewModel.Event.ShowChangePassword -> {
        galleryFragment.accountAlertDialogs.showDialog(AccountAlertDialog.ChangePassword, galleryFragment.binding.galleryMain, event.lightMode)
      }
      is FragmentsViewModel.Event.ShowConfirmDisconnectApple -> {
        galleryFragment.accountAlertDialogs.showDialog(AccountAlertDialog.DisconnectSocialAppleConfirm, galleryFragment.binding.galleryMain, event.lightMode)
      }
      is FragmentsViewModel.Event.ShowConfirmDisconnectGoogle -> {
        galleryFragment.accountAlertDialogs.showDialog(AccountAlertDialog.DisconnectSocialGoogleConfirm, galleryFragment.binding.galleryMain, event.lightMode)
      }
      is FragmentsViewModel.Event.ShowConfirmSignOut -> {
        // Sign-out is the only dialog that carries an extra value, isDangerous, into its dialog
        // type.
        galleryFragment.accountAlertDialogs.showDialog(AccountAlertDialog.SignOutConfirm(event.isDangerous), galleryFragment.binding.galleryMain, event.lightMode)
      }
      is FragmentsViewModel.Event.ShowDeleteAccount -> {
        galleryFragment.accountAlertDialogs.showDialog(AccountAlertDialog.DeleteAccountConfirm, galleryFragment.binding.galleryMain, event.lightMode)
      }
    }
    // Reached after every branch; an exception thrown in a branch skips it.
    galleryFragment.viewModel.eventConsumed(event)
  }

  companion object {

    /**
     * The safe-call chain makes this a no-op when the fragment currently has no view, so the error
     * is only shown on an existing root view.
     */
    private fun noBrowserError(galleryFragment: GalleryFragment) {
      galleryFragment.view?.rootView?.showErrorNoBrowser()
    }
  }
}
