/*
 * Turns incoming intents into one of four outcomes: a note request, an in-app browser link, an
 * import of shared data, or a deep link handed to the engine. runNewIntent emits an event at once.
 * parseDelayedIntent holds the event in parsedEvent until runDelayedIntent emits and clears it.
 * Events reach the UI through eventFlow.
 */
package com.dalvavel.concepts

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.utility.MutableEventFlow
import java.net.URI
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

public class IntentProcessing(
  private val websiteHost: String,
  private val deepLinkScheme: String,
  private val inAppBrowserPaths: List<InAppBrowserPath>,
  private val engine: Engine,
  private val importController: ImportController,
) {
  public sealed class Event {
    public data object CreateNote : Event()
    public data class InAppBrowser(public val url: String) : Event()
  }

  private var parsedEvent: Event? = null

  private val _events = MutableEventFlow<Event>()
  public val eventFlow: Flow<Event> = _events.flow

  private fun isDeepLink(uri: Uri?) : Boolean {
    // && binds tighter than ||, so this is true for a non-null link whose scheme starts with http,
    // or for a link whose scheme equals deepLinkScheme.
    return uri != null && uri.scheme?.startsWith("http") == true ||uri?.scheme == deepLinkScheme
  }

  private fun deepLinkToOpen(intent: Intent) : URI? {
    val uri = intent.data
    if (intent.action == Intent.ACTION_VIEW && uri != null && isDeepLink(uri)) {
      // A link that Uri accepts but java.net.URI rejects is logged and yields null, so nothing is
      // opened.
      val url = runCatching { URI(uri.toString()) }.onFailure {
        Timber.w(it, "could not open deep link $uri")
      }.getOrNull()

      return url
    }

    return null
  }

  private fun isWebsiteHost(host: String?): Boolean {
    if (host.isNullOrEmpty()) return false
    // If websiteHost parses without a host, for example because it has no scheme, the text before
    // its first '/' is used instead.
    val expectedHost = Uri.parse(websiteHost).host ?: websiteHost.substringBefore('/')
    return expectedHost.isNotEmpty() && host.equals(expectedHost, ignoreCase = true)
  }

  private fun normaliseDeepLink(uri: Uri) : Uri {
    if (uri.scheme == deepLinkScheme) {
      // Example: a custom-scheme link with host a, path /b and query c=1 becomes websiteHost +
      // "a/b?c=1". No separator is added between the pieces.
      val rest = uri.query?.let { "?$it" } ?: ""
      return Uri.parse("$websiteHost${uri.host ?: ""}${uri.path ?: ""}$rest")
    }
    return uri
  }

  private fun parseIntentInternal(intent: Intent, contentResolver: ContentResolver) : Event? {
    // This check comes first, and the note action yields CreateNote only when no clip data is
    // attached. Otherwise the intent falls through to the branches below.
    if (intent.action.equals("org.chromium.arc.intent.action.CREATE_NOTE") &&
      intent.clipData == null) {
      return Event.CreateNote
    }

    if (intent.data != null && intent.action == Intent.ACTION_VIEW && isDeepLink(intent.data)) {
      val data = normaliseDeepLink(intent.data!!)
      val matchingPath = inAppBrowserPaths.firstOrNull { it.matches(data.path) }

      // uri being open is a link that points on our host and we have a matching path
      if (isWebsiteHost(data.host) && matchingPath != null) {
        return Event.InAppBrowser(matchingPath.mapUri(data.toString()))
      }

      // any other configurations result in regular behaviour
      return null
    }

    if (intent.data != null) {
      importController.importFromUri(intent.data!!, ImportController.Source.OpenIn)
      return null
    }

    if (intent.clipData != null) {
      importController.pasteFromClipboard(contentResolver, intent.clipData!!, ImportController.Source.OpenIn)
      return null
    }

    return null
  }

  public fun consumeEvent(event: Event) {
    _events.consumed(event)
  }

  public fun hasDelayedIntent(): Boolean {
    return parsedEvent != null
  }

  public fun parseDelayedIntent(intent: Intent, contentResolver: ContentResolver) {
    Timber.d("parseIntentForDelayedStart $intent")
    parsedEvent = parseIntentInternal(intent, contentResolver)

    // A deep link that produced no event is opened in the engine now, not when runDelayedIntent
    // runs.
    if (parsedEvent == null) {
      deepLinkToOpen(intent)?.let { engine.open(it) }
    }
  }

  public fun runDelayedIntent() {
    Timber.d("runDelayedIntent $parsedEvent")
    parsedEvent?.let { _events.add(it) }
    // Clearing after emitting means a repeated call emits nothing, and hasDelayedIntent turns
    // false.
    parsedEvent = null
  }

  public fun runNewIntent(intent: Intent, contentResolver: ContentResolver) {
    Timber.d("runIntent $intent")

    // An event ends the handling. Only when no event is produced is the intent tried as a deep
    // link for the engine.
    parseIntentInternal(intent, contentResolver)?.let {
      _events.add(it)
      return
    }

    deepLinkToOpen(intent)?.let { engine.open(it) }
  }
}
