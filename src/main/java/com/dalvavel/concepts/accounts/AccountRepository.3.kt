/*
 * Keeps the cloud account signed in through Google or a device restore key, and mirrors the
 * account id and email to user support. The restore-key path runs restoreKeySignIn, then
 * restoreKeySignInAvailable, which fetches sign-in options, reads the stored credential and signs
 * in, folding every failed step into a RestoreKeyFailure whose outcome the caller receives. A
 * successful restore-key sign-in then tries rebindGoogle, which moves the session back to Google
 * only when the silent Google credential matches the account's linked id. The flag
 * signedInWithRestoreKey is shared by these steps and by shouldAttemptRestoreKey, while
 * per-install markers make the fresh-install attempt run once.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.googleSignIn
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudErrorCode
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.google.restore.RestoreCredentialStore
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.isOneOf

import kotlinx.coroutines.flow.map

import unnamed.ax6
import unnamed.fe4
import unnamed.tp8

class AccountRepository : CloudAccountListener {

    /**
     * Why a restore-key sign-in attempt didn't complete: the reason tag for
     * analytics and logs, and the [outcome] it maps to.
     */
    class RestoreKeyFailure(val reason: String, val outcome: AutoSignInOutcome)

    /**
     * Used for Google sign-in and for reading the account's properties, including the linked
     * googleUserID.
     */
    private val accountController: CloudAccountController

    private val analytics: Analytics
    /**
     * Nullable: when it is null, rebindGoogle gets no credential and the session stays on the
     * restore key.
     */
    private var googleAuthManager: GoogleAuthManager?
    private val restoreCredentialStore: RestoreCredentialStore
    /**
     * Per-install flags: restoreAttempted gates restoreKeySignInOnFreshInstall, and keyRegistered
     * blocks shouldAttemptRestoreKey.
     */
    private val restoreCredentialMarkers: RestoreCredentialInstallMarkers
    private val restoreKeyApi: RestoreKeyApi
    private val userSupport: UserSupport

    /** Once set, [shouldAttemptRestoreKey] no longer asks for a restore-key attempt. */
    private var restoreKeyAttempted = false

    /**
     * True while the session is signed in with the restore credential: set in the
     * `Found` branch of [restoreKeySignInAvailable] before the server confirms, and
     * cleared when that sign-in fails or Google takes over again.
     */
    private var signedInWithRestoreKey = false

    /**
     * Source of every properties emission that the companion's license and questionnaire flows map
     * from.
     */
    private val propertiesFlow: fe4<CloudAccountProperties>
    /**
     * Last id and email pushed to support, so logToSupport calls login only when one of them
     * changes.
     */
    private var currentEmail: String? = null
    private var currentId: String? = null

    private fun logToSupport(
        properties: CloudAccountProperties,
        account: UserAccount?
    ) {
        // Null id or email become empty strings before comparing. Because currentId starts null,
        // the first call always differs (null vs "") and always logs in.
        val id = properties.accountID ?: ""
        val email = account?.email ?: ""
        if (currentId != id || currentEmail != email) {
            currentId = id
            currentEmail = email

            userSupport.login(id)
            userSupport.log("userEmail", currentEmail)
        }

        // This overload runs on every call, whether or not the id or email changed.
        logToSupport(properties, userSupport)
    }

    private suspend fun googleSignIn(idToken: String): GoogleSignInResult {
        // The top-level helper returns null on success or the server error.
        val error = googleSignIn(accountController, idToken)
        ax6.a.d("...googleSignin: error $error")
        return when {
            // Any error is mapped to a UI string resource; the result never tells a new account
            // from an existing one.
            error == null -> GoogleSignInResult.SignedInExisting
            else -> GoogleSignInResult.SignInFailed(error.code.toUIError().stringRes)
        }
    }

    /**
     * True only for rejected credentials, an unconfirmed account or a gRPC authentication failure.
     */
    private fun isBreadcrumbOnlyRejection(code: CloudErrorCode): Boolean =
        code.isOneOf(
            listOf(
                CloudErrorCode.AccountCredentialsInvalid,
                CloudErrorCode.AccountNotConfirmed,
                CloudErrorCode.GRPCAuthenticationFailure
            )
        )

    /**
     * Offline, backgrounded or connection-level failures; restoreKeyErrorOutcome turns these into
     * Deferred instead of a rejection.
     */
    private fun isTransient(code: CloudErrorCode): Boolean =
        code.isOneOf(
            listOf(
                CloudErrorCode.NetworkStateOffline,
                CloudErrorCode.AppStateBackground,
                CloudErrorCode.GRPCConnectionUnavailable,
                CloudErrorCode.GRPCFailure,
                CloudErrorCode.GRPCUnknownFailure
            )
        )

    /**
     * Signs back in with Google when the silent Google credential belongs to
     * [googleId]; otherwise the session stays on the restore key.
     */
    private suspend fun rebindGoogle(googleId: String) {
        // A null manager, a failed refresh and a null result all end here as no credential.
        val credential = googleAuthManager?.refreshAuthentication()?.getOrNull()
        if (credential == null) {
            ax6.a.d("rebindGoogle: no silent google credential, staying on the restore key")
            return
        }

        // Comparing ids keeps a different Google account from replacing the restore-key session.
        if (credential.googleId != googleId) {
            // A different Google account answered the silent path, so it is not bound here.
            ax6.a.d("rebindGoogle: another google account answered, staying on the restore key")
            return
        }

        // Cleared before signing in with Google and set again if that sign-in fails, so the flag
        // always matches the active session.
        signedInWithRestoreKey = false
        when (googleSignIn(credential.idToken)) {
            is GoogleSignInResult.SignedInExisting -> ax6.a.i("rebindGoogle: back on google")
            else -> signedInWithRestoreKey = true // Google sign-in failed, so the restore-key session stays
        }
    }

    /**
     * After a restore-key sign-in, moves the session back to Google when the
     * account has a linked Google user id.
     */
    private suspend fun rebindGoogleAfterRestoreSignIn() {
        // No linked Google id means the session simply stays on the restore key.
        val googleId = accountController.properties().googleUserID ?: return
        // A blank id is treated like a missing one.
        if (googleId.isNotBlank()) {
            rebindGoogle(googleId)
        }
    }

    private fun restoreKeyCreateFailed(reason: String, error: Throwable) {
        ax6.a.e(error, "createRestoreKey failed at $reason")
        analytics.logEvent(
            AnalyticsEvent.RESTORE_KEY_CREATE_FAILED,
            mapOf("reason" to reason)
        )
    }

    /**
     * The [restoreKeySignIn] outcome for a server error: a transient error leaves
     * sign-in [AutoSignInOutcome.Deferred], anything else is a rejection.
     */
    private fun restoreKeyErrorOutcome(code: CloudErrorCode): AutoSignInOutcome =
        if (isTransient(code)) AutoSignInOutcome.Deferred else AutoSignInOutcome.Rejected(false)

    /**
     * When the API is unavailable, it rejects without logging, analytics or touching
     * signedInWithRestoreKey.
     */
    private suspend fun restoreKeySignIn(): AutoSignInOutcome {
        if (restoreKeyApi.isAvailable()) {
            return restoreKeySignInAvailable()
        }
        return AutoSignInOutcome.Rejected(false)
    }

    /**
     * Runs the restore-key sign-in once per install. Anything short of a completed
     * sign-in reports [AutoSignInOutcome.NoCredentials].
     */
    private suspend fun restoreKeySignInOnFreshInstall(): AutoSignInOutcome {
        // Cheap gates first. If restoreAttempted is already true, it returns NoCredentials without
        // any API call.
        val restoreKeyViable = restoreKeyApi.isAvailable() &&
                restoreCredentialStore.isSupported() &&
                !restoreCredentialMarkers.restoreAttempted
        if (!restoreKeyViable) return AutoSignInOutcome.NoCredentials

        // Marked before the attempt, so it runs only once per install.
        restoreCredentialMarkers.restoreAttempted = true
        // Deferred and both Rejected outcomes collapse to NoCredentials, so a fresh install sees
        // only success or no credentials.
        return when (restoreKeySignIn()) {
            AutoSignInOutcome.SignedIn -> AutoSignInOutcome.SignedIn
            else -> AutoSignInOutcome.NoCredentials
        }
    }

    /**
     * True when the restore-key sign-in should be attempted: the account uses one of
     * the listed sign-in methods or is signed in with the restore key, no attempt was
     * made yet, the restore key is supported here and no key is registered on this device.
     */
    private fun shouldAttemptRestoreKey(properties: CloudAccountProperties): Boolean {
        // An account whose method is outside the list still qualifies while signedInWithRestoreKey
        // is true.
        val attemptable = properties.authenticationMethod.isOneOf(
            listOf(UserIdentifierType.Concepts, UserIdentifierType.Google, UserIdentifierType.Apple)
        ) || signedInWithRestoreKey
        return attemptable &&
                !restoreKeyAttempted &&
                restoreKeyApi.isAvailable() &&
                restoreCredentialStore.isSupported() &&
                !restoreCredentialMarkers.keyRegistered
    }

    /**
     * Fetches the sign-in options, reads the stored restore credential and signs in
     * with it. On success it tries to move back to Google
     * ([rebindGoogleAfterRestoreSignIn]); on failure it logs the reason and returns
     * the failure's outcome.
     */
    private suspend fun restoreKeySignInAvailable(): AutoSignInOutcome {
        ax6.a.i("restoreKeySignIn")
        analytics.logEvent(AnalyticsEvent.RESTORE_KEY_SIGN_IN_ATTEMPTED)

        // A null failure means every step succeeded; each failure branch carries its own reason
        // tag and outcome.
        val failure = when (val options = restoreKeyApi.signInOptions()) {
            is RestoreKeyApi.SignInOptionsResult.Error -> restoreKeySignInError(
                "signInOptions", AccountsApiException("restoreKeySignInOptions", "${options.error.code}: ${options.error.message}"),
                restoreKeyErrorOutcome(options.error.code),
            )

            is RestoreKeyApi.SignInOptionsResult.Options -> when (val credential = restoreCredentialStore.get(options.json)) {
                is RestoreCredentialStore.GetResult.None -> RestoreKeyFailure("noKey", AutoSignInOutcome.Rejected(true))
                is RestoreCredentialStore.GetResult.Unavailable -> RestoreKeyFailure(
                    "unavailable",
                    AutoSignInOutcome.Rejected(false),
                )
                is RestoreCredentialStore.GetResult.Failed -> restoreKeySignInError("get", credential.cause, AutoSignInOutcome.Deferred)
                is RestoreCredentialStore.GetResult.Found -> {
                    // Set before the server confirms; cleared below if the sign-in fails.
                    signedInWithRestoreKey = true
                    // The stored assertion is sent to the server; only SignedIn leaves failure
                    // null.
                    when (val result = restoreKeyApi.signIn(credential.assertionJson)) {
                        is RestoreKeyApi.SignInResult.SignedIn -> null

                        is RestoreKeyApi.SignInResult.Rejected -> RestoreKeyFailure("rejected", AutoSignInOutcome.Rejected(true))

                        is RestoreKeyApi.SignInResult.Error -> restoreKeySignInError(
                            "signIn", AccountsApiException("restoreKeySignIn", "${result.error.code}: ${result.error.message}"),
                            restoreKeyErrorOutcome(result.error.code),
                        )
                    }
                }
            }
        }

        // Analytics and logs use the same reason tag as the failing step, e.g. "signInOptions" or
        // "rejected".
        return when (val sign = failure) {
            null -> {
                ax6.a.i("restoreKeySignIn: signed in")
                analytics.logEvent(AnalyticsEvent.RESTORE_KEY_SIGN_IN_SUCCEEDED)
                // The rebind runs before SignedIn is returned, and its own failure does not change
                // that outcome.
                rebindGoogleAfterRestoreSignIn()
                AutoSignInOutcome.SignedIn
            }

            else -> {
                ax6.a.i("restoreKeySignIn: ${sign.reason}")
                // Clears the flag set in the Found branch; for failures before that branch, it
                // stays false.
                signedInWithRestoreKey = false
                analytics.logEvent(AnalyticsEvent.RESTORE_KEY_SIGN_IN_FAILED, mapOf("reason" to sign.reason))
                sign.outcome
            }
        }
    }

    /** Logs a failed restore-key sign-in step and tags it with [reason] and [outcome]. */
    private fun restoreKeySignInError(
        reason: String,
        error: Throwable,
        outcome: AutoSignInOutcome,
    ): RestoreKeyFailure {
        // The stack trace is logged with the step name; the caller decides the outcome.
        ax6.a.e(error, "restoreKeySignIn failed at $reason")
        return RestoreKeyFailure(reason, outcome)
    }

    private companion object {
        /**
         * Each delegate maps every properties emission to one derived value and passes that flow
         * to tp8.a.
         */
        private fun licenseSourceFlowDelegate(repo: AccountRepository) =
            tp8.a(repo.propertiesFlow.map { it.licenseSource })

        private fun licenseTierFlowDelegate(repo: AccountRepository) =
            tp8.a(repo.propertiesFlow.map { it.licenseTier })

        /**
         * The questionnaire state is computed by the repository itself for each emitted properties
         * value.
         */
        private fun questionnaireStateFlowDelegate(repo: AccountRepository) =
            tp8.a(repo.propertiesFlow.map { repo.questionnaireState(it) })
    }
}
