/*
 * Turns in-app browser overlay events into fragment actions: closing the overlay through the
 * overlays view model, opening the URL with openLink, showing the no-browser error, or starting a
 * share chooser. Whichever branch runs, the event is then passed to eventConsumed on the overlay
 * container's inAppBrowser view.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.utility.showErrorNoBrowser
import com.dalvavel.concepts.view.openLink
import kotlinx.coroutines.flow.FlowCollector

internal class InAppBrowserEventCollector(
    private val fragment: CanvasFragment
) : FlowCollector<InAppBrowserOverlay.Event> {
  override suspend fun emit(value: InAppBrowserOverlay.Event) {
    when (value) {
      InAppBrowserOverlay.Event.Closed -> {
        fragment.overlaysViewModel.close(Overlay.InAppBrowser)
      }

      is InAppBrowserOverlay.Event.OpenExternalBrowser -> {
        // context is null while the fragment is detached. In that case nothing is opened, but the
        // event is still marked consumed below.
        fragment.context?.openLink(
          link = value.url,
          fail = {
            fragment.showErrorNoBrowser()
          }
        )
      }

      is InAppBrowserOverlay.Event.Error -> {
        fragment.showErrorNoBrowser()
      }

      is InAppBrowserOverlay.Event.ShareUrl -> {
        val intent = shareUrlIntent(
          title = fragment.getString(R.string.concepts_share),
          url = value.url
        )
        fragment.startActivity(intent)
      }
    }
    // Runs after every branch, including the case where a null context meant nothing was done.
    fragment.overlaysContainer.inAppBrowser.eventConsumed(value)
  }
}
