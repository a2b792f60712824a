/*
 * Keeps at most one pending continuation, keyed by an action name.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.CancellableContinuation

class Continuations<T> {
    private val continuations = linkedMapOf<String, CancellableContinuation<T>>()

    /**
     * Cancels and clears any earlier continuation first, so only the newest action stays pending.
     */
    fun setContinuation(action: String, continuation: CancellableContinuation<T>) {
        continuations
            .forEach {
                it.value.cancel()
            }
        continuations.clear()
        continuations[action] = continuation
    }

    /**
     * Removes the entry when it is returned, so a second call with the same action gets null.
     */
    fun getContinuation(action: String): CancellableContinuation<T>? =
        continuations.remove(action)

    /**
     * Because the map holds at most one entry, this is the pending action's name, or null when
     * none is pending.
     */
    fun last(): String? =
        continuations.keys.firstOrNull()
}
