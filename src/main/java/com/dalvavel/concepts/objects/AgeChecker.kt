/*
 * Kotlin form of AgeChecker.java: the Java interface takes a Continuation, so Kotlin callers and
 * implementors (PlaySignalsAgeChecker, ObjectsViewModel) cannot use it as the suspend interface it
 * was compiled from. Build this file and leave AgeChecker.java out.
 */
package com.dalvavel.concepts.objects

/**
 * Suspending age check.
 */
interface AgeChecker {
    suspend fun verifyAge(minAge: Int): AgeCheckerResult

    /**
     * Unless an implementation overrides it, the interactive check is exactly verifyAge with the
     * same age.
     */
    suspend fun verifyAgeInteractive(minAge: Int): AgeCheckerResult = verifyAge(minAge)

    /**
     * Closed set of outcomes, each a single instance.
     */
    sealed class AgeCheckerResult {
        data object Denied : AgeCheckerResult()
        data object Failed : AgeCheckerResult()
        data object Unknown : AgeCheckerResult()
        data object VerificationRequired : AgeCheckerResult()
        data object Verified : AgeCheckerResult()
    }
}
