/*
 * Handles header bar events for the gallery. Every button press first dismisses popups and may
 * close the app overlay, then runs a per-button action. Rename events do nothing here. After the
 * when, the event is always handed back to the header bar as consumed, whichever branch ran.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.HeaderBar.Button

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderEventCollector(private val galleryFragment: GalleryFragment) : FlowCollector<HeaderBar.Event> {
  override suspend fun emit(event: HeaderBar.Event) {
    Timber.i("header event: $event")
    when (event) {
      is HeaderBar.Event.ButtonEvent -> {
        galleryFragment.dismissPopups()

        // Only buttons in the fragment's dismissAppOverlayActions ask the overlays view model to
        // close the App overlay, and they do so through closeUnlessPinned rather than close.
        if (galleryFragment.dismissAppOverlayActions.contains(event.button)) {
          galleryFragment.overlaysViewModel.closeUnlessPinned(Overlay.App)
        }

        // Xr, DrawingName, Export, Import and Settings do nothing beyond the popup dismissal and
        // overlay check above.
        when (event.button) {
          Button.Xr -> {
            /* no-op */
          }
          Button.Menu -> galleryFragment.galleryViewModel.menuButtonTapped()
          Button.Sidebar -> galleryFragment.galleryViewModel.toggleSidebarTapped()
          Button.DrawingName -> {
            /* no-op */
          }
          Button.Export -> {
            /* no-op */
          }
          // Account and Backup log different analytics events before opening their app dialogs.
          Button.Account -> {
            galleryFragment.analytics.logEvent(AnalyticsEvent.SHOW_ACCOUNT)
            galleryFragment.openAppDialog(AppMenuOption.Account)
          }
          Button.Backup -> {
            galleryFragment.analytics.logEvent(AnalyticsEvent.SHOW_ACCOUNTS)
            galleryFragment.openAppDialog(AppMenuOption.Backup)
          }
          Button.Import -> {
            /* no-op */
          }
          Button.Pro -> {
            galleryFragment.viewModel.showStore(TransactionSource.MainStore)
          }
          Button.Help -> {
            // Help toggles: if the App overlay is visible it is closed, otherwise the dialog for
            // the app view model's current help option opens.
            if (galleryFragment.overlaysViewModel.isVisible(Overlay.App)) {
              galleryFragment.overlaysViewModel.close(Overlay.App)
            } else {
              galleryFragment.openAppDialog(galleryFragment.appViewModel.currentHelpMenuOption())
            }
          }
          Button.Settings -> {
            /* no-op */
          }
          Button.DevMode -> {
            // Passes the fragment, a null second argument, the engine's gallery elements, the mini
            // store and two new function objects, which are created afresh on each press.
            galleryFragment.devMode.openPopup(
              galleryFragment,
              null,
              galleryFragment.engine.galleryElements,
              galleryFragment.miniStore,
              galleryFragment::showGetStartedTip,
              { email, referrer -> galleryFragment.signUpToNewsletter(email, referrer.orEmpty()) }
            )
          }
        }
      }
      is HeaderBar.Event.RenameDrawing -> {
        /* no-op */
      }
      is HeaderBar.Event.RenameCancelled -> {
        /* no-op */
      }
    }
    galleryFragment.headerBar.consumeEvent(event)
  }
}
