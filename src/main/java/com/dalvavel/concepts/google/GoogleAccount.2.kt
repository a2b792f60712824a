package com.dalvavel.concepts.google

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until one of the two listeners fires. A failed task cancels the coroutine with the
 * task's exception instead of resuming it.
 */
suspend fun <T> googleCallbackWrapper(block: (OnCompleteListener<T>, OnFailureListener) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(
            OnCompleteListener {
                if (it.isSuccessful) continuation.resume(it.result) {
                } else {
                    // A failed task cancels here, so the caller sees its exception rather than a
                    // result.
                    continuation.cancel(it.exception)
                }
            },
            OnFailureListener {
                continuation.cancel(it)
            }
        )
    }
