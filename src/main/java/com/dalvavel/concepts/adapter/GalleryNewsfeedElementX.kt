/*
 * Exposes a GalleryNewsfeedElement's state as a Flow. The manual first call to onStateChanged
 * gives each collector the current state before any change, and the listener is removed when the
 * flow closes.
 */
package com.dalvavel.concepts.adapter

import com.dalvavel.concepts.core.ui.GalleryNewsfeedElement
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

fun galleryNewsfeedElementFlow(element: GalleryNewsfeedElement) = callbackFlow {
    val listener = object : GalleryNewsfeedElement.Listener {
        override fun onStateChanged() {
            trySendBlocking(element.state())
        }
    }
    listener.onStateChanged()
    element.addListener(listener)
    awaitClose {
        element.removeListener(listener)
    }
}
