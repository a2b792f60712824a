/*
 * Kotlin forms of the ML helpers the Kotlin files import from this package: the suspend bridges of
 * CoroutinesXKt (asCoroutine, currentSegmentationCoroutine), the main-thread check of AssertsKt,
 * and guardSegmentation, which keeps a failing ML Kit segmentation from taking the caller down.
 */
package com.dalvavel.concepts.ml.util

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Suspends until the task completes; a failed task comes back as [TaskResult.Error]. */
suspend fun <T> Task<T>.asCoroutine(): TaskResult<T> =
    suspendCoroutineUninterceptedOrReturn { continuation -> CoroutinesXKt.asCoroutine(this, continuation) }

/** The manager's current segmentation, once ML Kit has computed it. */
suspend fun DefaultSegmentationManager.currentSegmentationCoroutine(): TaskResult<DigitalInkSegmentation> =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        CoroutinesXKt.currentSegmentationCoroutine(this, continuation)
    }

/** Throws if this function is not called on the main thread. */
fun assertMainThread() = AssertsKt.assertMainThread()

/**
 * Runs [block]; if ML Kit fails inside it, the failure is reported (once per process) and
 * [onFailure] gives the result instead. Cancellation is passed on.
 */
suspend fun <T> guardSegmentation(onFailure: (Throwable) -> T, block: suspend () -> T): T =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        SegmentationFailureReport.INSTANCE.report(e)
        onFailure(e)
    }
