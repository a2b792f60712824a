/*
 * Turns a CanvasBackgroundController's change callbacks into a Flow of pairs holding the opaque
 * color and the type. The listener runs once before it is registered, so each collector first
 * receives the current background.
 */
package com.dalvavel.concepts.adapter

import com.dalvavel.concepts.core.CanvasBackgroundController
import com.dalvavel.concepts.core.CanvasBackgroundListener
import com.dalvavel.concepts.extensions.opaque
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

fun canvasBackgroundControllerFlow(controller: CanvasBackgroundController) = callbackFlow {
    val listener = object: CanvasBackgroundListener {
        override fun onBackgroundChanged() {
            // Blocks the calling thread while the channel buffer is full, instead of dropping a
            // change.
            trySendBlocking(
                Pair(
                    controller.color().opaque(),
                    controller.type()
                )
            )
        }
    }
    listener.onBackgroundChanged()
    controller.addListener(listener)
    // Cancelling collection unregisters the listener.
    awaitClose {
        controller.removeListener(listener)
    }
}
