/*
 * Decides whether the user meets a minimum age by asking Play Age Signals, and turns its outcomes
 * into AgeChecker results. verifyAge checks signals directly. verifyAgeInteractive first requests
 * access through the activity and checks signals only when the returned status is 1. Both Play
 * tasks are bridged into suspend calls whose listeners run on the main thread. A status of 2 sets
 * declinedSharing, and after that every interactive call on this instance returns Verified without
 * contacting Play.
 */
package com.dalvavel.concepts.objects

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.agesignals.AgeSignalsAccessRequest
import com.google.android.play.agesignals.AgeSignalsAccessResult
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.dalvavel.concepts.support.UserSupport
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * Uses the Play Age Signals API to check the user's age against a minimum age.
 */
class PlaySignalsAgeChecker(
    private val activity: Activity,
    private val userSupport: UserSupport,
    private val relaxed: Boolean = false,
    private val createAgeSignalsManager: (Context) -> AgeSignalsManager = AgeSignalsManagerFactory::create
) : AgeChecker {
    /**
     * Set only by an access status of 2 and never cleared, so it holds for the rest of this
     * instance's lifetime.
     */
    private var declinedSharing = false

    /**
     * Skips the access request and neither reads nor sets declinedSharing.
     */
    override suspend fun verifyAge(minAge: Int): AgeChecker.AgeCheckerResult {
        return checkAgeSignals(createAgeSignalsManager(activity), minAge)
    }

    override suspend fun verifyAgeInteractive(minAge: Int): AgeChecker.AgeCheckerResult {
        if (declinedSharing) {
            return AgeChecker.AgeCheckerResult.Verified
        }

        // The same manager is reused for the follow-up signals check when the status is 1.
        val ageSignalsManager = createAgeSignalsManager(activity)
        val result = requestAgeSignalsAccess(ageSignalsManager)
        // A null status, like any value other than 1, 2 or 3, yields Failed.
        return when (result) {
            is AccessOutcome.Resolved -> result.result
            is AccessOutcome.Status -> when (result.status) {
                1 ->
                    checkAgeSignals(ageSignalsManager, minAge)
                2 -> {
                    userSupport.log("playSignalsNotShared", "true")
                    declinedSharing = true
                    AgeChecker.AgeCheckerResult.Verified
                }
                3 ->
                    AgeChecker.AgeCheckerResult.VerificationRequired
                else -> AgeChecker.AgeCheckerResult.Failed
            }
        }
    }

    /**
     * Suspends until the task succeeds, fails or is cancelled, and a cancelled task gives Unknown
     * rather than Failed.
     */
    private suspend fun checkAgeSignals(
        ageSignalsManager: AgeSignalsManager,
        minAge: Int
    ) = suspendCancellableCoroutine<AgeChecker.AgeCheckerResult> { continuation ->
        // The manager queues the request, or fails the task when the Play Store is missing (-2) or
        // outdated (-6).
        val task = ageSignalsManager.checkAgeSignals(AgeSignalsRequest.builder().build())
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { ageSignals ->
            val ageRange = "${ageSignals.ageLower()}-${ageSignals.ageUpper()}"
            Timber.d("ageSignalsResult: $ageRange, source ${ageSignals.ageRangeSource()}, change ${ageSignals.significantChangeApprovalDate()}")
            // Resumes with the range checked against minAge, so a lower bound of 16 with minAge 18
            // gives Denied.
            continuation.resume(ageSignals.mapResult(minAge))
        }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception ->
            Timber.d("failed $exception")
            continuation.resume(exception.mapFailure())
        }
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
            continuation.resume(AgeChecker.AgeCheckerResult.Unknown)
        }
    }

    private suspend fun requestAgeSignalsAccess(
        ageSignalsManager: AgeSignalsManager
    ) = suspendCancellableCoroutine<AccessOutcome> { continuation ->
        val accessRequest = AgeSignalsAccessRequest.builder().setActivity(activity).build()
        // The manager queues the request, or fails the task as checkAgeSignals does.
        val task = ageSignalsManager.requestAgeSignalsAccess(accessRequest)
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result: AgeSignalsAccessResult ->
            val status = result.ageSignalsStatus()
            Timber.d("ageSignalsAccessResult: $status")
            // Success carries the raw status for verifyAgeInteractive to branch on, while failure
            // and cancellation are already final results.
            continuation.resume(AccessOutcome.Status(status))
        }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception ->
            Timber.d("failed $exception")
            continuation.resume(AccessOutcome.Resolved(exception.mapFailure()))
        }
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
            continuation.resume(AccessOutcome.Resolved(AgeChecker.AgeCheckerResult.Unknown))
        }
    }

    @VisibleForTesting
    internal fun AgeSignalsResult.mapResult(minAge: Int): AgeChecker.AgeCheckerResult {
        // A missing lower bound counts as Verified. Otherwise the comparison is inclusive, so a
        // lower bound of 18 against minAge 18 passes.
        val age = ageLower() ?: return AgeChecker.AgeCheckerResult.Verified
        return if (age >= minAge) {
            AgeChecker.AgeCheckerResult.Verified
        } else {
            AgeChecker.AgeCheckerResult.Denied
        }
    }

    @VisibleForTesting
    internal fun Exception.mapFailure(): AgeChecker.AgeCheckerResult {
        // Relaxed mode accepts every failure, including exceptions that are not ApiException, and
        // skips the support log.
        if (relaxed) {
            return AgeChecker.AgeCheckerResult.Verified
        }

        // The status code is logged first. Codes -100, -5 and -1 count as Verified, and any other
        // code, such as -2, gives Failed.
        if (this is ApiException) {
            val statusCode = statusCode
            userSupport.log("playSignalsError", statusCode.toString())
            return when (statusCode) {
                -100,
                -5,
                -1 ->
                    AgeChecker.AgeCheckerResult.Verified
                else -> AgeChecker.AgeCheckerResult.Failed
            }
        }

        return AgeChecker.AgeCheckerResult.Unknown
    }

    /**
     * Separates a finished result from an access status that verifyAgeInteractive still has to
     * interpret.
     */
    sealed class AccessOutcome {
        data class Resolved(val result: AgeChecker.AgeCheckerResult) : AccessOutcome()
        /**
         * Nullable to hold whatever ageSignalsStatus() returns, and null ends up as Failed.
         */
        data class Status(val status: Int?) : AccessOutcome()
    }
}
