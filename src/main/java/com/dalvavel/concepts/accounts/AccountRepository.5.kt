/*
 * Drives account sign-in and linking through a cloud account controller. Apple credentials are
 * upserted and then connected as a social identity, and a Google account is attached through an
 * optional auth manager. Email changes are validated and then sent to the controller. A state flow
 * caches the controller's account properties, so a new email can be set ahead of the server and
 * restored if the change fails. A mutex keeps automatic sign-in attempts from overlapping.
 * Failures become AccountError values that carry a string resource and a flag for hiding the raw
 * message.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.EmailResponse
import com.dalvavel.concepts.accounts.model.connectSocial
import com.dalvavel.concepts.accounts.model.setEmail
import com.dalvavel.concepts.accounts.model.upsertAndReturnAppleAuth
import com.dalvavel.concepts.apple.AppleAuthInterface
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.core.Cloud.CloudErrorCode
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.utility.StringValidation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppLogs

class AccountRepository(
    private val accountController: CloudAccountController,
    private var googleAuthManager: GoogleAuthManager?,
    private val enabled: Boolean
) : CloudAccountListener {

    /**
     * Seeded with a snapshot of the controller's properties at construction. In this class only
     * changeEmail writes it, and after a failed setEmail it is reloaded from the controller.
     */
    private val propertiesFlow = MutableStateFlow(accountController.properties())
    /**
     * Both auto sign-in entry points hold this lock, so the signed-in check and the attempt act as
     * one step and two attempts never run at once.
     */
    private val signInMutex = Mutex()
    /**
     * Set for the length of attachGoogleAccount and cleared on each of its return paths.
     */
    private var inGoogleSignInFlow: Boolean = false


    /**
     * callback from apple sign-in/ up
     */
    suspend fun appleAuthConnectComplete(credentials: AppleAuthInterface.Credentials): AppleSignInConnectResult? {
        // A non-empty error from the Apple side ends the call before any backend request.
        if (credentials.error.length > 0) {
            val e = AccountError(R.string.error_apple_connect_failed, error = credentials.error, hideErrorMessage = false)
            return AppleSignInConnectResult.SignInFailed(e)
        }
        // The flow counts as aborted only when both the id token and the user id are empty; either
        // one alone is enough to continue.
        if (credentials.idToken.length == 0 && credentials.userId.length == 0) {
            val e = AccountError(R.string.error_apple_signin_failed_aborted, hideErrorMessage = false)
            return AppleSignInConnectResult.SignInFailed(e)
        }
        val idToken = credentials.idToken
        val email = credentials.email
        val userId = credentials.userId
        // The upsert must succeed before connectSocial is attempted, so a failed upsert never
        // reaches the connect step.
        val response: EmailResponse = accountController.upsertAndReturnAppleAuth(idToken, email, userId)
        return when (response) {
            is EmailResponse.Success -> {
                val connectError: CloudError? = accountController.connectSocial(idToken, UserIdentifierType.Apple, userId)
                if (connectError == null) {
                    AppleSignInConnectResult.SignedInExisting
                } else {
                    AppLogs.log.e(AccountsApiException("connectApple", "${connectError.code}: ${connectError.message}"))
                    val rId = when (connectError.code) {
                        CloudErrorCode.AccountAlreadyExists -> R.string.account_error_account_connect_exists_apple
                        else -> R.string.error_apple_connect_failed
                    }
                    // AccountAlreadyExists gets its own Apple-specific message with the error text
                    // shown; every other code uses the generic failure string with the raw message
                    // hidden.
                    val e = AccountError(rId, hideErrorMessage = connectError.code != CloudErrorCode.AccountAlreadyExists)
                    AppleSignInConnectResult.SignInFailed(e)
                }
            }
            is EmailResponse.Error -> {
                AppLogs.log.d("upsertResponse: $response")
                val rId = when (response.error.code) {
                    CloudErrorCode.AccountAlreadyExists -> R.string.account_error_account_connect_exists_apple
                    else -> R.string.error_apple_connect_failed
                }
                val e = AccountError(rId, hideErrorMessage = response.error.code != CloudErrorCode.AccountAlreadyExists)
                AppleSignInConnectResult.SignInFailed(e)
            }
        }
    }

    /**
     * @return true if attach completed, false if google not enabled, error or user canceled
     */
    suspend fun attachGoogleAccount(): Boolean {
        inGoogleSignInFlow = true
        // Without a manager Google attach is unavailable, so the flag is cleared and false is
        // returned.
        val gaManager = googleAuthManager ?: run {
            inGoogleSignInFlow = false
            return false
        }
        // With forceSignIn false the manager may reuse an existing sign-in; a failed Result
        // becomes null, so errors and cancellation both return false.
        val googleAuthResult = gaManager.authenticateForBackend(forceSignIn = false).getOrNull()
        if (googleAuthResult != null) {
            accountConnectedToGoogle(googleAuthResult.idToken, googleAuthResult.photoUrl)
            inGoogleSignInFlow = false
            return true
        }
        inGoogleSignInFlow = false
        return false
    }

    suspend fun autoSignIn() {
        if (!enabled) return
        signInMutex.withLock {
            autoSignInLocked()
        }
    }

    suspend fun autoSignInUnlessSignedIn() {
        if (!enabled) return
        signInMutex.withLock {
            // The check runs inside the lock, so it sees the result of any attempt that finished
            // just before.
            when (accountController.state().isSignedIn()) {
                true -> AppLogs.log.d("autoSignIn...already signed in")
                false -> autoSignInLocked()
            }
        }
    }

    /**
     * @return AccountError if error set
     */
    suspend fun changeEmail(email: String): AccountError? {
        val oldEmail = propertiesFlow.value.email
        // set the new target email (validate next)
        propertiesFlow.update {
            it.copy(email = email)
        }
        // An unchanged or invalid address is restored and returns null with no controller call, so
        // null means either success or ignored input.
        if (oldEmail == email || !StringValidation.validEmail(email)) {
            propertiesFlow.update {
                it.copy(email = oldEmail)
            }
            return null
        }
        val error = accountController.setEmail(email)
        // On failure the flow is reloaded from the controller, which drops the new email; on
        // success the new value stays.
        error?.let {
            propertiesFlow.update {
                accountController.properties()
            }
        }
        if (error != null) {
            // Only AccountAlreadyExists gets a specific message; other codes pass the code's value
            // through as errorMessage.
            return when (error.code) {
                CloudErrorCode.AccountAlreadyExists -> AccountError(
                    R.string.account_error_account_email_exists,
                    hideErrorMessage = false
                )

                else -> AccountError(
                    R.string.account_error_email_change_failed,
                    errorMessage = error.code.value,
                    hideErrorMessage = false
                )
            }
        }
        return null
    }

}
