/*
 * Bridges callback-driven Completion objects to coroutines. await suspends until the output is
 * ready, while flow streams every poll. Both register through setFn and cancel the completion once
 * the coroutine side stops.
 */
@file:JvmName("CompletionKt")

package com.dalvavel.concepts.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

//
// Expose completions to coroutines.
//

suspend fun <Output, Progress> Completion<Output, Progress>.await(): Output {
    return suspendCancellableCoroutine { cont ->
        setFn { poll: Poll<Output, Progress>? ->
            when {
                // Passing a null cause makes the suspended await throw a plain
                // CancellationException.
                poll == null -> cont.cancel(null)
                // Only Ready resumes the caller, so any other poll leaves the coroutine suspended.
                poll is Poll.Ready -> cont.resume(poll.output)
            }
        }
      // Cancelling the coroutine cancels the completion
      cont.invokeOnCancellation { this.cancel() }
    }
}

fun <Output, Progress> Completion<Output, Progress>.flow(): Flow<Poll<Output, Progress>> =
    callbackFlow {
        setFn { poll: Poll<Output, Progress>? ->
            // A null poll means the completion was cancelled
            if (poll == null)
                // Collectors see this exception instead of a normal completion.
                close(CompletionCancelledException())
            else
                trySendBlocking(poll)
        }
        // This runs when the collector stops or the channel closes, so an abandoned flow cancels
        // the completion.
        awaitClose { this@flow.cancel() }
    }.buffer(1, BufferOverflow.DROP_OLDEST) //Drop old Updates, as only the newest is relevant.
