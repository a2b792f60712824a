/*
 * Turns activity-wide requests into two streams of one-shot events: key presses as (isKeyDown,
 * keyCode) pairs, and values of the sealed Event class for dialogs, store screens, drawing
 * lifecycle, drag and drop and web links. Callers, including the drag and drop controller through
 * its listener methods, call the small methods here, and each one wraps its arguments in an Event
 * and adds it to the stream. Observers collect the exposed flows and hand each item back through
 * the matching eventConsumed overload. Web link requests are first resolved to a URL, which may be
 * tagged with a medium query parameter or logged to analytics.
 */
package com.dalvavel.concepts.viewmodel

import android.graphics.Point
import android.net.Uri

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dragndrop.DragDropController
import com.dalvavel.concepts.importsupport.ClipboardItem
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.viewmodel.FragmentsViewModel.Event.*

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.ViewModel
import java.util.UUID

/**
 * A view model that handles events that can affect the whole activity, not just the drawing
 * canvas.
 */
class FragmentsViewModel(
  private val analytics: Analytics,
  private val conceptsLinks: ConceptsLinks
) : ViewModel(), DragDropController.Listener {

  // Key events as (isKeyDown, keyCode)
  private val _keyboardEvents = MutableEventFlow<Pair<Boolean, Int>>()
  val keyboardEvents: Flow<Pair<Boolean, Int>> = _keyboardEvents.flow

  private val _events = MutableEventFlow<Event>()
  val events: Flow<Event> = _events.flow

  fun keyDownEvent(keyCode: Int) = _keyboardEvents.add(Pair(true, keyCode))

  fun keyUpEvent(keyCode: Int) = _keyboardEvents.add(Pair(false, keyCode))

  /**
   * Both eventConsumed overloads share a name, so the argument type decides which stream is told.
   */
  fun eventConsumed(keyEvent: Pair<Boolean, Int>) = _keyboardEvents.consumed(keyEvent)

  fun fireEvent(event: Event) = _events.add(event)

  fun eventConsumed(event: Event) = _events.consumed(event)

  fun showAddPasswordDialog(lightMode: Boolean) = _events.add(ShowAddPassword(lightMode))

  fun showChangePasswordDialog(lightMode: Boolean) = _events.add(ShowChangePassword(lightMode))

  fun showNewsletterSignup(lightMode: Boolean) = _events.add(ShowNewsletterSignup(lightMode))

  fun showStore(source: TransactionSource) = _events.add(ShowStore(source))

  fun showOneOffsStore() = _events.add(ShowOneOffsStore)

  fun createNewDrawing() = _events.add(CreateNewDrawing)

  /**
   * Unlike its neighbours, this takes a ready-made DrawingClosed event, so the caller fills in the
   * source, the id and whether a new drawing should follow.
   */
  fun drawingClosed(closed: DrawingClosed) = _events.add(closed)

  fun deleteAccount(lightMode: Boolean) = _events.add(ShowDeleteAccount(lightMode))

  fun showConfirmDisconnectGoogleDialog(lightMode: Boolean) =
      _events.add(ShowConfirmDisconnectGoogle(lightMode))

  fun showConfirmDisconnectAppleDialog(lightMode: Boolean) =
      _events.add(ShowConfirmDisconnectApple(lightMode))

  fun showConfirmSignOutDialog(lightMode: Boolean, isDangerous: Boolean) =
      _events.add(ShowConfirmSignOut(lightMode, isDangerous))

  fun showWhatsNew() = _events.add(ShowWhatsNew)

  fun cancelGesture() = _events.add(CancelGesture)

  fun backEvent() {
    _events.add(SystemBackEvent)
  }

  /**
   * A drop may arrive without a position, but a drag update always carries one.
   */
  override fun onFilesDropped(clipboardItems: List<ClipboardItem>, position: Point) =
      _events.add(
          FilesDropped(clipboardItems, position)
      )

  override fun onFilesDragged(position: Point) =
      _events.add(FilesDragged(position))

  fun openLink(
    link: ConceptsLinks.Link,
    medium: ConceptsLinks.Medium,
    openInBrowser: Boolean = false
  ) {
    // The medium goes to getLink, which builds the URL, and openInBrowser becomes
    // externalBrowserOverride on the event.
    _events.add(
        OpenWebLink(conceptsLinks.getLink(link, medium), openInBrowser)
    )
  }

  /**
   * Opens the given URL, adding the medium as a query parameter unless it is
   * [ConceptsLinks.Medium.None].
   */
  fun openLink(
    url: String,
    medium: ConceptsLinks.Medium,
    openInBrowser: Boolean = false
  ) {
    // For example, a URL with no query gets "?medium=" plus medium.urlMedium, while one that
    // already has a query gets "&medium=" appended, because Uri.Builder keeps the existing
    // parameters.
    val modifiedUrl = if (medium != ConceptsLinks.Medium.None) {
      Uri.parse(url)
          .buildUpon()
          .appendQueryParameter("medium", medium.urlMedium)
          .build()
          .toString()
    } else {
      url
    }
    _events.add(
        OpenWebLink(modifiedUrl, openInBrowser)
    )
  }

  fun openInfoButtonLink(
    link: ConceptsLinks.Link,
    medium: ConceptsLinks.Medium
  ) {
    val url = conceptsLinks.getLink(link, medium)
    // The URL is logged before the event is queued, and the resolved link is what gets logged, not
    // the Link key.
    analytics.logEvent(
        AnalyticsEvent.INFO_BUTTON,
        mapOf(
            "url" to url,
            "medium" to medium.analyticsValue
        )
    )
    // The override is always false here, so the host of the URL alone decides which browser opens
    // it.
    _events.add(
        OpenWebLink(url, externalBrowserOverride = false)
    )
  }

  fun showAppDialog(menuOption: AppMenuOption) =
      _events.add(ShowAppOverlay(menuOption))

  /**
   * The id and isBreadcrumb are base-class constructor values, so data-class equality ignores
   * them: two ShowStore events with the same source compare equal even though their ids differ.
   * Each data object is a singleton, so its id is drawn once and then reused every time it is
   * fired.
   */
  sealed class Event(val id: String = UUID.randomUUID().toString(), val isBreadcrumb: Boolean = true) {

    // No method here builds this one, so it can only reach the stream through fireEvent.
    data object AccountSignIn : Event()
    data class ShowConfirmSignOut(val lightMode: Boolean, val isDangerous: Boolean) : Event()
    data class ShowConfirmDisconnectGoogle(val lightMode: Boolean) : Event()
    data class ShowConfirmDisconnectApple(val lightMode: Boolean) : Event()
    data class ShowAddPassword(val lightMode: Boolean) : Event()
    data class ShowNewsletterSignup(val lightMode: Boolean) : Event()
    data class ShowChangePassword(val lightMode: Boolean) : Event()
    data class ShowStore(val transactionSource: TransactionSource) : Event()
    data class ShowDeleteAccount(val lightMode: Boolean) : Event()
    data class ShowNotification(val message: String) : Event()

    data class DrawingClosed(val projectSource: ProjectSource, val drawingId: GalleryId, val createNewDrawing: Boolean) : Event()
    data object CreateNewDrawing : Event()

    data object SystemBackEvent : Event()
    data object ShowWhatsNew : Event()
    data object ShowOneOffsStore : Event()

    // This is the only event that sets isBreadcrumb to false.
    data object CancelGesture : Event(isBreadcrumb = false)

    data class FilesDropped(val clipboardItems: List<ClipboardItem>, val position: Point?) : Event()
    data class FilesDragged(val position: Point) : Event()

    data class ShowAppOverlay(val menuOption: AppMenuOption) : Event()

    data class OpenWebLink(
      val url: String,
      val externalBrowserOverride: Boolean
    ) : Event() {
      // Links that take you to other sub-pages of the site should be opened in the internal app,
      // other links open in the external browser. If you really wish to override this,
      // you can set the "externalBrowserOverride".
      private val internalPrefix
        get() = "://app-website.example"

      private val internalDebugPrefix
        get() = "://concepts-test.app"

      val openInInternalBrowser: Boolean
        get() = !externalBrowserOverride &&
            (url.contains(internalPrefix, false) || url.contains(internalDebugPrefix, false))
    }
  }
}
