/*
 * Signs the user in with Google through Credential Manager, then requests an OAuth scope through
 * the Identity authorization client, and stores the signed-in email under "keyDriveEmail" in
 * preferences. Credential requests run one at a time under a mutex, and each waits for the
 * activity given to setActivity to reach the resumed state. When a scope needs user consent, the
 * suspended authorize call parks its continuation and emits an Authorize event with the
 * PendingIntent. The host must launch that intent and report the outcome through
 * authorizationResult, which resumes the waiting call. signOut clears credential state and caches,
 * and revokeDriveAuthorization revokes a token for the stored account at Google's OAuth revocation
 * endpoint.
 */
package com.dalvavel.concepts.google

import android.accounts.Account
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.google.android.gms.auth.api.identity.AuthorizationClient
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import com.auth0.android.jwt.JWT
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds

class GoogleAuthManager(
    context: Context,
    private val serverClientId: String,
    private val userPreferences: UserPreferences,
) {
    /**
     * Application context, used only by the GoogleAuthUtil calls in revokeDriveAuthorization.
     */
    private val appContext: Context = context.applicationContext
    private val credentialManager = CredentialManager.create(context)
    private val authorizationClient: AuthorizationClient = Identity.getAuthorizationClient(context)

    /**
     * One-shot requests to the UI. Authorize carries the consent intent. The host launches it,
     * passes the outcome to authorizationResult, and passes the event to consumeEvent.
     */
    sealed class Event {
        data class Authorize(val pendingIntent: PendingIntent) : Event()
    }

    private val _events = MutableEventFlow<Event>()
    val events: Flow<Event>
        get() = _events.flow

    /**
     * Null until setActivity is called. resumedActivity suspends on this flow until a usable
     * activity appears.
     */
    private val activity = MutableStateFlow<Activity?>(null)
    /**
     * Serializes getCredential so that only one credential prompt can be in progress.
     */
    private val credentialRequests = Mutex()

    /**
     * Set by handleCredentialResponse and cleared only by signOut. While it is non-null, authorize
     * skips authentication, and continueAuthorization takes the email from it.
     */
    private var cachedAuthResult: AuthResult? = null

    /**
     * Mirrors the last account computed by setCachedAccount. revokeDriveAuthorization prefers it
     * over the persisted email.
     */
    private var cachedAccount: Account? = null

    /**
     * Holds the authorize call while consent UI is showing. It is cleared by authorizationResult
     * or when that coroutine is cancelled.
     */
    private var pendingContinuation: CancellableContinuation<Authorized>? = null

    /**
     * Activities that are not LifecycleOwners are returned at once. Otherwise the call suspends
     * until the lifecycle is RESUMED.
     */
    private suspend fun awaitResumed(activity: Activity?): Activity? {
        val source = activity as? LifecycleOwner ?: return activity

        val lifecycle = source.lifecycle
        // throws LifecycleDestroyedException if the lifecycle is destroyed before resuming
        return lifecycle.withResumed { activity }
    }

    /**
     * Reduces a granted authorization to the email from sign-in. With no email, the persisted
     * account is cleared and the call resumes with Error. Otherwise the email is persisted and
     * wrapped in Success.
     */
    private fun continueAuthorization(cont: CancellableContinuation<Authorized>) {
        val email = cachedAuthResult?.email
        if (email == null) {
            setCachedAccount(null)
            resumeIfActive(cont, Authorized.Error)
            return
        }

        val account = setCachedAccount(email)!!
        resumeIfActive(cont, Authorized.Success(account))
    }

    /**
     * The lock is held while waiting for a resumed activity and for the whole credential UI, so a
     * second caller waits until the first finishes. It throws AuthenticationFailedNoActivity when
     * resumedActivity gives null.
     */
    @Throws(AuthenticationFailedNoActivity::class)
    private suspend fun getCredential(request: GetCredentialRequest): GetCredentialResponse {

        //only one credential request runs at a time
        return credentialRequests.withLock {
            //this will wait until we are resumed
            val activity = resumedActivity() ?: throw AuthenticationFailedNoActivity()
            credentialManager.getCredential(
                activity,
                request,
            )
        }

    }

    /**
     * The single flag also drives auto-select and preferImmediatelyAvailableCredentials. True is a
     * quick attempt limited to accounts already authorized for the app. False shows the full
     * account chooser. The nonce, when present, is embedded in the issued ID token.
     */
    private fun buildRequest(
        filterByAuthorizedAccounts: Boolean,
        nonce: String?,
    ): GetCredentialRequest {
        // The IllegalArgumentException becomes a failure in authenticateForBackend through its
        // Exception catch. refreshAuthentication does not catch it, so there it propagates.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        val getGoogleIdOption: GetGoogleIdOption = GetGoogleIdOption(
            serverClientId = serverClientId,
            nonce = nonce,
            filterByAuthorizedAccounts = filterByAuthorizedAccounts,
            linkedServiceId = null,
            idTokenDepositionScopes = null,
            requestVerifiedPhoneNumber = false,
            autoSelectEnabled = filterByAuthorizedAccounts,
        )
        val request: GetCredentialRequest = GetCredentialRequest(
            listOf(getGoogleIdOption),
            preferImmediatelyAvailableCredentials = filterByAuthorizedAccounts,
        )
        return request
    }

    /**
     * The user id is the ID token's JWT subject claim, and a missing subject makes the result a
     * failure. The name falls back to the family name and then to an empty string. The email is
     * the credential id. Any exception, including a credential of another type, becomes a failure
     * instead of being thrown.
     */
    private fun handleCredentialResponse(result: GetCredentialResponse): Result<AuthResult> {
        return try {
            val googleIdTokenCredential =
                GoogleIdTokenCredential.createFrom(result.credential.data)
            val jwtClaims = JWT(googleIdTokenCredential.idToken)
            val id = jwtClaims.subject
                ?: throw IllegalStateException("No subject in JWT")

            val name =
                googleIdTokenCredential.displayName ?: googleIdTokenCredential.familyName ?: ""
            val email = googleIdTokenCredential.id
            val profilePicture = googleIdTokenCredential.profilePictureUri

            val data = AuthResult(
                googleId = id,
                idToken = googleIdTokenCredential.idToken,
                displayName = name,
                photoUrl = profilePicture?.toString(),
                email = email
            )
            // On success, the email is persisted and both caches are updated before returning.
            setCachedAccount(data.email)
            cachedAuthResult = data
            Timber.i("got google auth data")
            Result.success(data)

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Bridges the authorization Task to a coroutine. A PendingIntent in the result means consent
     * is needed, so the continuation is parked and an event is emitted. With no intent, access is
     * already granted and the call continues at once. Cancellation yields Cancelled and failure
     * yields Error, and both clear the persisted account.
     */
    private suspend fun requestAuthorization(request: AuthorizationRequest): Authorized {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                pendingContinuation = null
            }

            val task = authorizationClient.authorize(request)
            task.addOnSuccessListener { authorizationResult ->
                val pendingIntent: PendingIntent? = authorizationResult.pendingIntent
                pendingIntent?.let {
                    pendingContinuation = cont
                    _events.add(
                        Event.Authorize(
                            authorizationResult.pendingIntent!!
                        )
                    )
                    return@addOnSuccessListener
                }
                continueAuthorization(cont)

            }
            task.addOnCanceledListener {
                setCachedAccount(null)
                resumeIfActive(cont, Authorized.Cancelled)
            }
            task.addOnFailureListener {
                setCachedAccount(null)
                resumeIfActive(cont, Authorized.Error)
            }
        }
    }

    /**
     * Several listeners and authorizationResult can each try to finish the same continuation.
     * Resuming one that was already resumed or cancelled would throw, so inactive ones are
     * skipped.
     */
    private fun resumeIfActive(cont: CancellableContinuation<Authorized>, result: Authorized) {
        if (cont.isActive) {
            cont.resume(result)
        }
    }

    /**
     * Waits up to 10 seconds for a non-null activity and returns null on timeout. If that activity
     * is destroyed before resuming, it waits up to another 10 seconds for a different one and
     * repeats.
     */
    private suspend fun resumedActivity(): Activity? {
        var current = withTimeoutOrNull(10.seconds) {
            activity.first {
                it != null
            }
        }
        while (true) {
            // For example, if activity A is destroyed while waiting, the loop looks for some B
            // different from A. If none arrives within 10 seconds, current is null and the method
            // returns null.
            val activity = current ?: return null
            try {
               return awaitResumed(activity)
            }
            catch(e: LifecycleDestroyedException) {
                // wait for an activity other than the destroyed one
                current = withTimeoutOrNull(10.seconds){
                    this@GoogleAuthManager.activity.first {
                        it != null && it != activity
                    }
                }
            }
        }

    }

    /**
     * Sends a form-encoded POST. The response code is only logged, so a non-success status does
     * not throw; only I/O errors do.
     */
    @Throws(IOException::class)
    private fun revokeAccessToken(token: String) {
        // Google OAuth2 token revocation — https://oauth2.googleapis.com/revoke
        val url = URL(System.getProperty("concepts.revoke.url", "https://oauth2.googleapis.com/revoke"))
        val conn = url.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = "token=${URLEncoder.encode(token, "UTF-8")}".toByteArray(Charsets.UTF_8)
            conn.outputStream.use { it.write(body) }
            Timber.d("revoke endpoint responded ${conn.responseCode}")
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Null or blank input saves an empty string and clears the cached account. Otherwise it builds
     * an Account of type "com.google". For example, "  " saves "" and returns null.
     */
    private fun setCachedAccount(email: String?): Account? {
        val validEmail = if (email.isNullOrBlank()) null else email
        userPreferences.saveString("keyDriveEmail", validEmail ?: "")
        val account = validEmail?.let {
            Account(it, "com.google")
        }
        cachedAccount = account
        return account
    }

    /**
     * Each call uses a fresh random nonce. A NoCredentialException on a filtered attempt triggers
     * one retry without the filter. That retry passes false, so it cannot recurse again.
     * Cancellation and missing accounts are wrapped in dedicated exceptions.
     */
    suspend fun authenticateForBackend(filterByAuthorizedAccounts: Boolean): Result<AuthResult> {
        return try {
            Timber.d("authenticateForBackend")
            val nonce = UUID.randomUUID().toString()
            val request: GetCredentialRequest =
                buildRequest(filterByAuthorizedAccounts = filterByAuthorizedAccounts, nonce = nonce)
            val result = getCredential(
                request = request,
            )
            handleCredentialResponse(result)
        } catch (e: NoCredentialException) {
            if (filterByAuthorizedAccounts) {
                //retry without the authorized-accounts filter
                authenticateForBackend(false)
            }
            else {
                Result.failure(AuthenticationFailedNoGoogleAccountsException(e))
            }
        } catch (e: GetCredentialCancellationException) {
            Result.failure(AuthenticationFailedCancelled(e))
        } catch (e: GetCredentialException) {
            Timber.e(e, "authenticateForBackend")
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Called by the host after the consent UI closes. It is ignored when nothing is pending. The
     * slot is cleared before resuming, so a repeated call does nothing.
     */
    fun authorizationResult(canceled: Boolean) {
        val cont = pendingContinuation ?: return
        pendingContinuation = null
        if (canceled) {
            setCachedAccount(null)
            resumeIfActive(cont, Authorized.Cancelled)
            return
        }
        continueAuthorization(cont)
    }

    /**
     * Runs on the IO dispatcher. It authenticates only when no sign-in result is cached, then
     * requests the single scope. Thrown exceptions are returned as failures.
     */
    suspend fun authorize(
        scope: Scope,
        onlyAuthorizedAccounts: Boolean,
    ): Result<Authorized> = withContext(Dispatchers.IO) {
        try {
            if (cachedAuthResult == null) {
                val authenticateResult = authenticateForBackend(
                    filterByAuthorizedAccounts = onlyAuthorizedAccounts
                )
                if (authenticateResult.isFailure) {
                    return@withContext Result.failure(
                        authenticateResult.exceptionOrNull() ?: Exception("Authentication failed")
                    )
                }
                cachedAuthResult = authenticateResult.getOrNull()
            }
            Timber.d("cachedAuthResult ${cachedAuthResult.toString()}")
            return@withContext Result.success(
                requestAuthorization(
                    AuthorizationRequest.builder()
                        .setRequestedScopes(listOf(scope))
                        .build()
                )
            )
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    /**
     * Makes no network call. It re-reads the persisted email, syncs cachedAccount with it, and
     * reports Success for a non-blank email or Cancelled otherwise.
     */
    suspend fun checkAuthorize(
    ): Result<Authorized> = withContext(Dispatchers.IO) {
        try {
            val email = userPreferences.loadString("keyDriveEmail")
            val account = setCachedAccount(email)
            val authorized = account?.let {
                Authorized.Success(
                    it
                )
            } ?: Authorized.Cancelled
            return@withContext Result.success(authorized)
         } catch (e: Exception) {
             return@withContext Result.failure(e)
        }
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * Makes a single filtered attempt without a nonce and never falls back to the account chooser.
     * With no authorized account, it fails with AuthenticationFailedNoGoogleAccountsException.
     */
    suspend fun refreshAuthentication(): Result<AuthResult> {
        return try {
            val request: GetCredentialRequest = buildRequest(
                filterByAuthorizedAccounts = true,
                nonce = null
            )
            val result = getCredential(request)
            handleCredentialResponse(result)
        } catch (e: NoCredentialException) {
            Result.failure(AuthenticationFailedNoGoogleAccountsException(e))
        } catch (e: GetCredentialCancellationException) {
            Result.failure(AuthenticationFailedCancelled(e))
        } catch (e: GetCredentialException) {
            Result.failure(e)
        } catch (e: AuthenticationFailedNoActivity) {
            Result.failure(e)
        }
    }

    /**
     * Fetches a token for the scope, posts it for revocation, and then removes it from
     * GoogleAuthUtil's token cache. Failures are only logged. The cached account and the persisted
     * email are left as they are.
     */
    suspend fun revokeDriveAuthorization(scope: Scope) = withContext(Dispatchers.IO) {
        // Fall back to the persisted email when there is no cached account
        val account = cachedAccount ?: userPreferences.loadString("keyDriveEmail")
            ?.takeIf { it.isNotBlank() }
            ?.let { Account(it, "com.google") }
        if (account == null) {
            Timber.w("revokeDriveAuthorization: no Drive account to revoke")
            return@withContext
        }
        try {
            val token = GoogleAuthUtil.getToken(
                appContext,
                account,
                "oauth2:${scope.scopeUri}",
            )
            revokeAccessToken(token)
            GoogleAuthUtil.clearToken(appContext, token)
            Timber.i("revokeDriveAuthorization: revoked Drive grant")
        } catch (e: Exception) {
            Timber.w(e, "revokeDriveAuthorization failed")
        }
    }

    /**
     * A new non-null value wakes any resumedActivity wait. With null, later requests wait up to 10
     * seconds for another activity.
     */
    fun setActivity(activity: Activity?) {
        this.activity.value = activity
    }


    /**
     * The caches are cleared whether or not clearCredentialState succeeds, because the clearing
     * runs in the finally block.
     */
    suspend fun signOut() {
        //don't care if it fails
        try {
            credentialManager.clearCredentialState(
                ClearCredentialStateRequest()
            )

        } catch (e: Exception) {
            Timber.w(e)
        } finally {
            setCachedAccount(null)
            cachedAuthResult = null
        }
    }
}
