/*
 * Provides account operations for the app: email and Google sign-in, sign-out, newsletter
 * subscription and questionnaire submission, all delegated to a cloud account controller. Google
 * sign-in first gets a token from the optional auth manager and then hands it to
 * signedInWithGoogle. Sign-out clears the Google session, cached credentials and support login
 * only after the controller reports no error. Newsletter changes write to the shared properties
 * flow before the controller call and restore the controller's properties if that call fails.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.emailSignIn
import com.dalvavel.concepts.accounts.model.setEmail
import com.dalvavel.concepts.accounts.model.setReceiveEmailMarketing
import com.dalvavel.concepts.accounts.model.setUserQuestionnaire
import com.dalvavel.concepts.accounts.model.signOut
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.google.AuthenticationFailedNoGoogleAccountsException
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.google.errorCode
import com.dalvavel.concepts.support.UserSupport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class AccountRepository(
    private val accountController: CloudAccountController,
    private val userSupport: UserSupport,
    private val cachedCredentials: CachedCredentials,
    private var googleAuthManager: GoogleAuthManager?,
    private val analytics: Analytics,
    private val propertiesFlow: MutableStateFlow<CloudAccountProperties>
) : CloudAccountListener {

    /**
     * Signs in with an email and a password through [accountController].
     * @param [email] The email of the account to sign in to
     * @param [password] The password used to authenticate the [email] account
     *
     * @return null if sign in is successful else a [AccountError] containing the reason for failure
     */
    suspend fun signIn(email: String, password: String): AccountError? {
        // A null error means success, and so does an error whose code is null, because toUIError
        // is only called on a non-null code.
        val error = accountController.emailSignIn(email, password)
        Timber.d("signIn result: $error")
        return error?.code?.let { toUIError(it) }
    }

    /**
     * Signs in with the Google account chosen through [googleAuthManager].
     * @return [GoogleSignInResult], or null when there is no auth manager, no auth result
     *    or the failure carries no error code
     */
    suspend fun signInWithGoogle(): GoogleSignInResult? {
        // The flag stays true for the whole flow and is cleared on both return paths, at the early
        // exit and after the result is built.
        inGoogleSignInFlow = true
        val manager = googleAuthManager
        if (manager == null) {
            inGoogleSignInFlow = false
            return null
        }
        val authResult = manager.authenticateForBackend(false)
        // A Kotlin Result is always either success or failure, so the last branch only logs and
        // returns null.
        val result = when {
            // A success that holds a null value gives a null result, and signedInWithGoogle is
            // never called.
            authResult.isSuccess -> authResult.getOrNull()?.let { signInResult ->
                signedInWithGoogle(
                    signInResult.email,
                    signInResult.googleId,
                    signInResult.idToken,
                    signInResult.displayName,
                    null
                )
            }
            authResult.isFailure -> when (val error = authResult.exceptionOrNull()) {
                null -> null
                is AuthenticationFailedNoGoogleAccountsException -> {
                    GoogleSignInResult.SignInFailedNoAccounts
                }
                else -> {
                    // When errorCode() gives null, the failure is neither logged nor reported as
                    // SignInFailed, and the method returns null.
                    val errorCode = error.errorCode()?.toInt()
                    if (errorCode != null) {
                        Timber.e(error, "authenticationForBackend failed")
                        GoogleSignInResult.SignInFailed(errorCode = errorCode)
                    } else {
                        null
                    }
                }
            }
            else -> {
                Timber.e(IllegalStateException("authenticationForBackend neither success of failure, authResult:$authResult"))
                null
            }
        }
        inGoogleSignInFlow = false
        return result
    }

    suspend fun signOut() {
        // Local cleanup depends on the controller sign-out succeeding, but forgetRestoreKey runs
        // either way.
        val error = accountController.signOut()
        if (error == null) {
            // The authentication method is read before clearCredentials, because clearing it would
            // lose whether the user signed in with Google.
            val auth = cachedCredentials.getAuthenticationMethod()
            if (auth is CachedCredentials.Authentication.Google) {
                googleAuthManager?.signOut()
            }
            cachedCredentials.clearCredentials()
            userSupport.logOut()
        }
        forgetRestoreKey()
    }

    fun signOutAllowed(): Boolean = accountController.canSafelySignout()

    suspend fun signUpToNewsletter(email: String?, referrer: String) {
        // With no email, the existing account's flag is toggled. Otherwise the email is set first,
        // and success is judged only by the marketing call returning no error.
        val successfullySubscribed = if (email == null) {
            toggleNewsletter(true)
        } else {
            accountController.setEmail(email)
            val retailerAccount = accountController.setReceiveEmailMarketing(true)
            retailerAccount == null
        }
        // The analytics event is logged only on success, tagged with the caller's referrer.
        if (successfullySubscribed) {
            analytics.logEvent(AnalyticsEvent.NEWSLETTER_SUBSCRIBE, mapOf("referrer" to referrer))
        }
    }


    sealed class Event {
        data object UserWasSignedOut : Event()
    }

    suspend fun submitQuestionnaire(questionnaire: UserQuestionnaire): CloudError? {
        return accountController.setUserQuestionnaire(questionnaire)
    }

    private var inGoogleSignInFlow = false

    suspend fun toggleNewsletter(subscribed: Boolean): Boolean {
        // The shared properties change before the network call, so collectors see the new value at
        // once.
        propertiesFlow.update { it.copy(receiveEmailMarketing = subscribed) }
        val cloudError = accountController.setReceiveEmailMarketing(subscribed)
        if (cloudError != null) {
            // Revert the optimistic update to the controller's current properties
            propertiesFlow.update { accountController.properties() }
            // For example, code 500 with message "timeout" is logged as "500: timeout".
            val error = "${cloudError.code}: ${cloudError.message}"
            Timber.e(AccountsApiException("setReceiveEmailMarketing", error))
        }
        return cloudError == null
    }

    /**
     * Pairs a text reason with the AutoSignInOutcome that the failure led to.
     */
    class RestoreKeyFailure(
        val reason: String,
        val outcome: AutoSignInOutcome,
    )
}
