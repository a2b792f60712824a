/*
 * Exposes a GalleryRoadmapElement's state as a flow: the current state first, then one value per
 * change, with the listener removed when collection ends.
 */
package com.dalvavel.concepts.adapter

import com.dalvavel.concepts.core.ui.GalleryRoadmapElement
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

fun galleryRoadmapElementFlow(element: GalleryRoadmapElement) = callbackFlow {
    val listener = object : GalleryRoadmapElement.Listener {
        override fun onStateChanged() {
            trySendBlocking(element.state())
        }
    }
    // Emits the current state at once, so a collector gets a value before any change.
    listener.onStateChanged()
    element.addListener(listener)
    awaitClose {
        element.removeListener(listener)
    }
}
