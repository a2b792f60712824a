/*
 * Wraps listener-based elements, images and id lists as conflated cold Flows. Each function sends
 * the current value at once, registers a listener that sends a fresh value on every change, and
 * removes that listener when collection ends. Because of conflate, a slow collector receives only
 * the newest value.
 */
package com.dalvavel.concepts.core.ui

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

fun CanvasLibraryPackListElement.stateFlow(): Flow<CanvasLibraryPackListElementState> = callbackFlow {
    // The current state goes out before any change, so a new collector gets a value immediately.
    trySend(state())
    val listener = CanvasLibraryPackListElement.Listener {
        trySend(state())
    }
    addListener(listener)
    // Suspends until the collector cancels, then unregisters the listener so the element stops
    // calling into a closed channel.
    awaitClose {
        removeListener(listener)
    }
}.conflate()

fun CanvasLibraryObjectElement.stateFlow(): Flow<CanvasLibraryObjectElementState> = callbackFlow {
    trySend(state())
    val listener = CanvasLibraryObjectElement.Listener {
        trySend(state())
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.conflate()

fun ShareElement.stateFlow(): Flow<ShareElementState> = callbackFlow {
    trySend(state())
    val listener = ShareElement.Listener {
        trySend(state())
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.conflate()

fun SubscribeElement.stateFlow(): Flow<SubscribeElementState> = callbackFlow {
    trySend(state())
    val listener = SubscribeElement.Listener {
        trySend(state())
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.conflate()

fun CanvasLibraryPackViewElement.stateFlow(): Flow<CanvasLibraryPackViewElementState> = callbackFlow {
    trySend(state())
    val listener = CanvasLibraryPackViewElement.Listener {
        trySend(state())
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.conflate()

fun Image.asyncImageFlow(width: UInt, height: UInt): Flow<Image.Result> {
    return callbackFlow {
        // The size is set before the first tryLoad, so even the first result uses the requested
        // dimensions.
        setSuggestedSize(Image.Size(width, height))
        trySend(tryLoad())
        val listener = object : Image.Listener {
            override fun onChanged() {
                trySend(tryLoad())
            }
        }
        addListener(listener)
        awaitClose {
            removeListener(listener)
        }
    }.conflate()
}

fun <T> ListIds<T>.idsFlow(): Flow<kotlin.collections.List<T>> = callbackFlow {
    // update() runs before reading, so each emission is a full snapshot; if size() returns 3, the
    // list is get(0), get(1), get(2).
    val sendCurrentIds = {
        update()
        trySend((0 until size()).map { get(it) })
    }
    sendCurrentIds()
    val listener = object : ListIds.Listener {
        override fun onChanged() {
            sendCurrentIds()
        }
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.conflate()
