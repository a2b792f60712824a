package com.dalvavel.concepts.objects

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.play.agesignals.AgeSignalsManager
import com.dalvavel.concepts.support.UserSupport
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.ac
import unnamed.bc
import unnamed.c6a
import unnamed.g9a
import unnamed.ht9
import unnamed.lf8
import unnamed.me9
import unnamed.n3a
import unnamed.n7a
import unnamed.vm6
import unnamed.xm6
import timber.log.Timber as xs6
import unnamed.yb

/**
 * Uses the Play Age Signals API to check the user's age against a minimum age.
 */
class PlaySignalsAgeChecker(
    private val activity: Activity,
    private val userSupport: UserSupport,
    private val relaxed: Boolean = false,
    private val createAgeSignalsManager: (Context) -> AgeSignalsManager = ac::create
) : AgeChecker {
    private var declinedSharing = false

    override suspend fun verifyAge(minAge: Int): AgeChecker.AgeCheckerResult {
        return checkAgeSignals(createAgeSignalsManager(activity), minAge)
    }

    override suspend fun verifyAgeInteractive(minAge: Int): AgeChecker.AgeCheckerResult {
        if (declinedSharing) {
            return AgeChecker.AgeCheckerResult.Verified
        }

        val ageSignalsManager = createAgeSignalsManager(activity)
        val result = requestAgeSignalsAccess(ageSignalsManager)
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

    private suspend fun checkAgeSignals(
        ageSignalsManager: AgeSignalsManager,
        minAge: Int
    ) = suspendCancellableCoroutine<AgeChecker.AgeCheckerResult> { continuation ->
        // Queue the request on the client, or fail with an error task.
        val client = (ageSignalsManager as lf8).a
        val service = client.c
        val task = if (service == null) {
            n3a.a(-2)
        } else if (!client.b()) {
            n3a.a(-6)
        } else {
            val completion = vm6()
            val request = ht9(client, completion, completion, me9(10), 0)
            service.a().post(ht9(service, completion, completion, request, 2))
            completion.a
        }
        task.e(xm6.a) { result ->
            val ageSignals = result as bc
            val details = ageSignals as g9a
            val ageRange = "${details.b}-${details.c}"
            xs6.d("ageSignalsResult: $ageRange, source ${details.a}, change ${details.e}")
            continuation.resume(ageSignals.mapResult(minAge))
        }
        task.d(xm6.a) { exception ->
            xs6.d("failed $exception")
            continuation.resume(exception.mapFailure())
        }
        task.a(xm6.a) {
            continuation.resume(AgeChecker.AgeCheckerResult.Unknown)
        }
    }

    private suspend fun requestAgeSignalsAccess(
        ageSignalsManager: AgeSignalsManager
    ) = suspendCancellableCoroutine<AccessOutcome> { continuation ->
        val accessRequest = c6a(activity)
        // Queue the request on the client, or fail with an error task.
        val client = (ageSignalsManager as lf8).a
        val service = client.c
        val task = if (service == null) {
            n3a.a(-2)
        } else if (!client.b()) {
            n3a.a(-6)
        } else {
            val completion = vm6()
            val request = ht9(client, completion, completion, accessRequest, 1)
            service.a().post(ht9(service, completion, completion, request, 2))
            completion.a
        }
        task.e(xm6.a) { result ->
            val status = (result as n7a).a
            xs6.d("ageSignalsAccessResult: $status")
            continuation.resume(AccessOutcome.Status(status))
        }
        task.d(xm6.a) { exception ->
            xs6.d("failed $exception")
            continuation.resume(AccessOutcome.Resolved(exception.mapFailure()))
        }
        task.a(xm6.a) {
            continuation.resume(AccessOutcome.Resolved(AgeChecker.AgeCheckerResult.Unknown))
        }
    }

    @VisibleForTesting
    internal fun bc.mapResult(minAge: Int): AgeChecker.AgeCheckerResult {
        val age = (this as g9a).b ?: return AgeChecker.AgeCheckerResult.Verified
        return if (age >= minAge) {
            AgeChecker.AgeCheckerResult.Verified
        } else {
            AgeChecker.AgeCheckerResult.Denied
        }
    }

    @VisibleForTesting
    internal fun Exception.mapFailure(): AgeChecker.AgeCheckerResult {
        if (relaxed) {
            return AgeChecker.AgeCheckerResult.Verified
        }

        if (this is yb) {
            val statusCode = q.q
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

    sealed class AccessOutcome {
        data class Resolved(val result: AgeChecker.AgeCheckerResult) : AccessOutcome()
        data class Status(val status: Int?) : AccessOutcome()
    }
}
