/*
 * Caches the sign-in credentials of a cloud account and manages a restore key tied to it.
 * cacheCredentials saves an authentication record chosen by sign-in method, or a RestoreKey record
 * when signedInWithRestoreKey is set. ensureRestoreKeyAfterSignIn launches one coroutine that runs
 * createRestoreKey under signInMutex: it fetches options, creates a credential, then registers it
 * with deviceId. forgetCachedCredentials undoes the method's own state before clearing the cache,
 * and googleAutoSignIn signs in again only for the cached Google user. All lateinit fields must be
 * assigned before any of these methods run.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.googleSignIn
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.google.restore.RestoreCredentialStore
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ax6

class AccountRepository : CloudAccountListener {

    private lateinit var analytics: Analytics

    private lateinit var accountScope: CoroutineScope

    private lateinit var signInMutex: Mutex

    private lateinit var accountController: CloudAccountController

    private lateinit var cachedCredentials: CachedCredentials

    /**
     * When null, googleAutoSignIn rejects Google sign-in and forgetCachedCredentials skips the
     * Google sign-out.
     */
    private var googleAuthManager: GoogleAuthManager? = null

    private lateinit var restoreCredentialStore: RestoreCredentialStore

    private lateinit var restoreKeyApi: RestoreKeyApi

    private lateinit var deviceId: String

    private lateinit var restoreCredentialMarkers: RestoreCredentialInstallMarkers

    /**
     * Set before the creation coroutine starts and cleared only in forgetRestoreKey, so it stays
     * true even when creation fails.
     */
    private var restoreKeyAttempted: Boolean = false

    /**
     * When true, cacheCredentials saves a RestoreKey record whatever authenticationMethod reports;
     * forgetRestoreKey clears it.
     */
    private var signedInWithRestoreKey: Boolean = false

    private fun cacheCredentials(properties: CloudAccountProperties) {
        // Nothing is saved unless the controller reports a signed-in state, so a stale callback
        // cannot overwrite the cache.
        if (!accountController.state().isSignedIn) {
            return
        }
        if (signedInWithRestoreKey) {
            // Null fields are saved as empty strings through orEmpty, so a missing accountID still
            // yields a record.
            cachedCredentials.save(
                CachedCredentials.Authentication.RestoreKey(
                    properties.accountID.orEmpty()
                )
            )
            return
        }
        when (properties.authenticationMethod) {
            UserIdentifierType.Email -> {
                // While an email change is pending, save is skipped and the earlier cached record
                // is left as it was.
                if (!properties.emailChangePending) {
                    cachedCredentials.save(
                        CachedCredentials.Authentication.Concepts(
                            properties.email.orEmpty(),
                            properties.conceptsPassword.orEmpty()
                        )
                    )
                }
            }
            UserIdentifierType.Google -> cachedCredentials.save(
                CachedCredentials.Authentication.Google(
                    properties.googleUserID.orEmpty()
                )
            )
            UserIdentifierType.Apple -> cachedCredentials.save(
                CachedCredentials.Authentication.Apple(
                    properties.appleAuthToken.orEmpty(),
                    properties.appleUserID.orEmpty()
                )
            )
            UserIdentifierType.Google2, UserIdentifierType.Anonymous -> {
                // nothing is cached for these sign-in methods
            }
        }
    }

    private fun ensureRestoreKeyAfterSignIn(properties: CloudAccountProperties) {
        if (shouldAttemptRestoreKey(properties)) {
            // The flag is set on the calling thread before launch rather than once creation
            // succeeds.
            restoreKeyAttempted = true
            with(CoroutineScopeExtensions) {
                accountScope.launchWithStackTrace {
                    // Holding signInMutex keeps creation from overlapping other work that locks
                    // the same mutex.
                    signInMutex.withLock {
                        createRestoreKey()
                    }
                }
            }
        }
    }

    private suspend fun createRestoreKey() {
        ax6.a.i("createRestoreKey")
        // Each step returns early on failure, so register runs only after options and a created
        // credential both exist.
        val options = when (val result = restoreKeyApi.registerOptions()) {
            is RestoreKeyApi.RegisterOptionsResult.Options -> result.json
            is RestoreKeyApi.RegisterOptionsResult.Error ->
                return restoreKeyCreateFailed(
                    "registerOptions",
                    AccountsApiException(
                        "restoreKeyRegisterOptions",
                        "${result.error.code}: ${result.error.message}"
                    )
                )
        }
        val attestationJson = when (val result = restoreCredentialStore.create(options)) {
            is RestoreCredentialStore.CreateResult.Created -> result
            is RestoreCredentialStore.CreateResult.Unavailable ->
                return ax6.a.d("createRestoreKey: ${result.reason}")
            is RestoreCredentialStore.CreateResult.Failed ->
                return restoreKeyCreateFailed("create", result.cause)
        }
        // A null result from register means success; only then is the key marked as registered and
        // the event logged.
        val registerError = restoreKeyApi.register(attestationJson.attestationJson, deviceId)
        if (registerError == null) {
            restoreCredentialMarkers.setKeyRegistered(true)
            analytics.logEvent(
                AnalyticsEvent.RESTORE_KEY_CREATED,
                Collections.singletonMap(
                    "transferType",
                    if (attestationJson.cloudBacked) "Cloud" else "Device-to-Device"
                )
            )
        } else {
            restoreKeyCreateFailed(
                "register",
                AccountsApiException(
                    "restoreKeyRegister",
                    "${registerError.code}: ${registerError.message}"
                )
            )
        }
    }

    private suspend fun forgetCachedCredentials() {
        // The method is read before clearCredentials, because clearing first would lose which
        // cleanup to run.
        when (cachedCredentials.authenticationMethod) {
            is CachedCredentials.Authentication.Google -> googleAuthManager?.signOut()
            is CachedCredentials.Authentication.RestoreKey -> forgetRestoreKey()
            else -> {}
        }
        cachedCredentials.clearCredentials()
    }

    private suspend fun forgetRestoreKey() {
        ax6.a.d("forgetRestoreKey")
        // The store is cleared only when the API is available, but the markers and both flags
        // below are reset in every case.
        if (restoreKeyApi.isAvailable()) {
            restoreCredentialStore.clear()
        }
        restoreCredentialMarkers.setKeyRegistered(false)
        // The restore is recorded as attempted, and restoreKeyAttempted is reset so that a later
        // sign-in can create a new key.
        restoreCredentialMarkers.setRestoreAttempted(true)
        restoreKeyAttempted = false
        signedInWithRestoreKey = false
    }

    private suspend fun googleAutoSignIn(
        cached: CachedCredentials.Authentication.Google
    ): AutoSignInOutcome {
        // With no auth manager, the outcome is Rejected(false) without any refresh attempt.
        val refresh = googleAuthManager?.refreshAuthentication() ?: run {
            ax6.a.w("autoSignIn: Google rejected, no google auth manager")
            return AutoSignInOutcome.Rejected(false)
        }
        // A failed refresh is mapped through toRefreshOutcome using its exception, which may be
        // null.
        val result = refresh.getOrNull() ?: return toRefreshOutcome(refresh.exceptionOrNull())
        // A refreshed credential for a different Google user is rejected, so the cached account is
        // never signed in with another user's token.
        if (result.googleId != cached.userId) {
            ax6.a.w("autoSignIn: Google rejected, credential is for another account")
            return AutoSignInOutcome.Rejected(false)
        }
        return toAutoSignInOutcome(
            googleSignIn(accountController, result.idToken),
            UserIdentifierType.Google
        )
    }
}
