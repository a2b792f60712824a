/*
 * Adapts a CanvasContextMenuElement's change callbacks into a Flow of its state. Calling the
 * listener once before adding it emits the current state first, and awaitClose removes the
 * listener when collection stops.
 */
package com.dalvavel.concepts.adapter

import com.dalvavel.concepts.core.ui.CanvasContextMenuElement
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

fun canvasContextMenuFlow(element: CanvasContextMenuElement) = callbackFlow {
    val listener = object : CanvasContextMenuElement.Listener{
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
