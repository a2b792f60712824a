/*
 * Turns a listener-based state source into a Flow that emits the current state on collection and
 * after each change callback, and skips repeats of an equal state.
 */
package com.dalvavel.concepts.core.ui

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal inline fun <reified S, L> elementStateFlow(
    crossinline getState: () -> S,
    crossinline addListener: (L) -> Unit,
    crossinline removeListener: (L) -> Unit,
    crossinline createListener: (onChange: () -> Unit) -> L
): Flow<S> = callbackFlow {
    // Sends the state once up front, so collectors get a value before any change fires.
    trySend(getState())
    val listener = createListener {
        trySend(getState())
    }
    addListener(listener)
    // Keeps the flow open until the collector cancels, then removes the listener.
    awaitClose { removeListener(listener) }
}.distinctUntilChanged()
