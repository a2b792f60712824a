/*
 * Turns listener-based gallery elements into flows: the current state is sent first, then a fresh
 * snapshot on every listener callback.
 */
package com.dalvavel.concepts.core.ui

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

fun GalleryDeveloperElement.stateFlow(): Flow<GalleryDeveloperElementState> = callbackFlow {
    trySend(state()) // Send initial state
    val listener = GalleryDeveloperElement.Listener {
        trySend(state())
    }
    addListener(listener)
    // Listener stays registered until collection ends; conflate lets slow collectors skip straight
    // to the newest state.
    awaitClose { removeListener(listener) }
}.conflate()

fun GalleryToastElement.stateFlow(): Flow<GalleryToastElementState> = callbackFlow {
    trySend(state()) // Send initial state
    val listener = GalleryToastElement.Listener {
        trySend(state())
    }
    addListener(listener)
    awaitClose { removeListener(listener) }
}.conflate()
