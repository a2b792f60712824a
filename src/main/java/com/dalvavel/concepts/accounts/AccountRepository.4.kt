/*
 * Turns Google and Apple sign-in results, and cloud errors, into the outcomes that sign-in callers
 * act on. Each sign-in path asks the CloudAccountController which login method is registered for
 * an identifier, then branches. An existing Google or Apple account signs in again, a Concepts
 * account is sent to the Concepts login, and no account starts a new sign-in carrying the
 * provider's details. Two mappers sort cloud errors and Google refresh failures into signed in,
 * deferred or rejected for automatic sign-in.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.EmailResponse
import com.dalvavel.concepts.accounts.model.GetLoginMethodResponse
import com.dalvavel.concepts.accounts.model.getLoginMethod
import com.dalvavel.concepts.accounts.model.setProfileImageURL
import com.dalvavel.concepts.accounts.model.upsertAndReturnAppleAuth
import com.dalvavel.concepts.apple.AppleAuthInterface
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.core.Cloud.CloudErrorCode
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.google.AuthenticationFailedCancelled
import com.dalvavel.concepts.google.AuthenticationFailedNoActivity
import com.dalvavel.concepts.google.AuthenticationFailedNoGoogleAccountsException
import unnamed.AppLogs
import unnamed.FlowAdapters
import unnamed.ObservableValue

/**
 * Holds the controller used for every login-method lookup, and an observable of properties that is
 * exposed as a flow.
 */
class AccountRepository(private val accountController: CloudAccountController, private val propertiesFlow: ObservableValue<Any>) : CloudAccountListener {
    private var inGoogleSignInFlow = false

    /**
     * A null token signs out and gives false. Otherwise only a googleSignIn result of
     * SignedInExisting counts as success, so a new-account or redirect result also gives false.
     */
    private suspend fun signInWithGoogleToken(token: String?): Boolean {
        if (token == null) {
            signOut()
            return false
        }
        return googleSignIn(token) is GoogleSignInResult.SignedInExisting
    }

    private suspend fun signedInWithGoogle(
        token: String,
        code: String,
        email: String,
        name: String,
        profileImageUrl: String?,
    ): GoogleSignInResult {
        inGoogleSignInFlow = false
        // Both lookups always run, the Google one keyed by the code and the Concepts one by the
        // token. A null method means that lookup gave no answer.
        var loginMethod = accountController.getLoginMethod(UserIdentifierType.Google, code).method()
        val conceptsMethod = accountController.getLoginMethod(UserIdentifierType.Concepts, token).method()
        // Fall back to the Concepts lookup when the Google lookup gave nothing or no account
        if (loginMethod == null || conceptsMethod != null && loginMethod == UserIdentifierType.None) {
            loginMethod = conceptsMethod
        }
        // The profile image is stored only once an account is known to exist, for example when
        // loginMethod is Google and a URL is given. It is skipped for None, for null or when the
        // URL is missing.
        if (loginMethod != null && loginMethod != UserIdentifierType.None && profileImageUrl != null) {
            accountController.setProfileImageURL(profileImageUrl)
        }
        AppLogs.i("signedInWithGoogle $loginMethod")
        // Example: if Google gives None and Concepts gives null, None is kept and a new sign-in
        // starts. If Google gives None and Concepts gives Concepts, the else branch returns
        // UseConceptsLogIn. If both give null, the unknown-error failure is returned.
        return when (loginMethod) {
            // An existing Google account is signed in again through googleSignIn with the email,
            // not the token.
            UserIdentifierType.Google -> googleSignIn(email)
            UserIdentifierType.Apple -> GoogleSignInResult.UseAppleLogIn
            UserIdentifierType.None -> GoogleSignInResult.SignedInNew(email, token, name)
            null -> GoogleSignInResult.SignInFailed(messageRes = R.string.account_unknown_error)
            else -> GoogleSignInResult.UseConceptsLogIn
        }
    }

    /**
     * Built on first use, so the adapter is only created when something reads the flow.
     */
    private val signedUpToNewsletterFlow by lazy {
        FlowAdapters.adapt(propertiesFlow.map { it })
    }

    /**
     * A null error code means success. Transient codes defer the attempt, and every other code
     * rejects it. Rejected carries true only for AccountDoesNotExist. A missing account and a
     * general rejection are logged as errors with an AccountsApiException, while breadcrumb-only
     * rejections are only warned.
     */
    private fun toAutoSignInOutcome(error: CloudError?, type: UserIdentifierType?): AutoSignInOutcome {
        val code = error?.code
        // Built before the null check, so every log line has the type, the code and the message.
        val details = "$type: $code: ${error?.message}"
        if (code == null) {
            return AutoSignInOutcome.SignedIn
        }
        if (isTransient(code)) {
            AppLogs.w("autoSignIn: deferred, $details")
            return AutoSignInOutcome.Deferred
        }
        if (code == CloudErrorCode.AccountDoesNotExist) {
            AppLogs.e(AccountsApiException("autoSignIn", details), "autoSignIn: $type has no account")
        } else if (isBreadcrumbOnlyRejection(code)) {
            AppLogs.w("autoSignIn: rejected, $details")
        } else {
            AppLogs.e(AccountsApiException("autoSignIn", details), "autoSignIn: $type rejected")
        }
        return AutoSignInOutcome.Rejected(code == CloudErrorCode.AccountDoesNotExist)
    }

    /**
     * A missing throwable is replaced by an IllegalStateException so it can still be logged. Only
     * the no-Google-accounts case rejects, and never as a missing account. Every other failure
     * defers: cancellation or no activity is logged as a warning, and anything else as an error.
     */
    private fun toRefreshOutcome(error: Throwable?): AutoSignInOutcome {
        val cause = error ?: IllegalStateException("google refresh failed without an exception")
        if (cause is AuthenticationFailedNoGoogleAccountsException) {
            AppLogs.w("autoSignIn: Google rejected, no authorised account")
            return AutoSignInOutcome.Rejected(false)
        }
        if (cause !is AuthenticationFailedCancelled && cause !is AuthenticationFailedNoActivity) {
            AppLogs.e(cause, "autoSignIn: google credential refresh failed")
            return AutoSignInOutcome.Deferred
        }
        AppLogs.w("autoSignIn: Google deferred, " + cause::class.simpleName)
        return AutoSignInOutcome.Deferred
    }

    suspend fun appleAuthComplete(credentials: AppleAuthInterface.Credentials): AppleSignInResult {
        AppLogs.d("appleAuthComplete: $credentials")
        return when {
            // Both checks fail without retry before any controller call. The first passes on the
            // provider's error text, and the second catches an empty idToken together with an
            // empty userId.
            credentials.error.isNotEmpty() -> AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed, message = credentials.error, canRetry = false))
            credentials.idToken.isEmpty() && credentials.userId.isEmpty() ->
                AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed_aborted, canRetry = false))
            else -> {
                // The Apple lookup uses the Apple user id. Its result is used only when it
                // succeeds with Apple. Otherwise the email is looked up as a Concepts identifier,
                // and a blank email or a failed lookup counts as None.
                val appleResponse = accountController.getLoginMethod(UserIdentifierType.Apple, credentials.userId)
                val loginMethod = when {
                    // An account registered with Apple takes precedence over the email lookup
                    appleResponse is GetLoginMethodResponse.Success && appleResponse.method == UserIdentifierType.Apple ->
                        appleResponse.method
                    credentials.email.isBlank() -> UserIdentifierType.None
                    else -> when (val response = accountController.getLoginMethod(UserIdentifierType.Concepts, credentials.email)) {
                        is GetLoginMethodResponse.Success -> response.method
                        else -> UserIdentifierType.None
                    }
                }
                AppLogs.d("signedInWithApple: $loginMethod ($appleResponse)")
                // None creates or updates the Apple-linked record and starts a new sign-in.
                // Concepts sends the user to the Concepts login, and Apple re-authenticates with
                // the id token and user id. Any other method, such as Google, fails.
                when (loginMethod) {
                    UserIdentifierType.None ->
                        accountController.upsertAndReturnAppleAuth(credentials.idToken, credentials.email, credentials.userId).let { emailResponse ->
                            when (emailResponse) {
                                is EmailResponse.Success -> AppleSignInResult.SignedInNew(
                                    AuthParameters.Apple(
                                        credentials.code,
                                        credentials.idToken,
                                        credentials.userId,
                                    ),
                                    emailResponse.email,
                                    credentials.name,
                                )
                                is EmailResponse.Error -> if (emailResponse.error.code == CloudErrorCode.AccountDoesNotExist) {
                                    // Signed in with Apple but no account exists yet: continue as a new sign-in
                                    AppleSignInResult.SignedInNew(
                                        AuthParameters.Apple(
                                            credentials.code,
                                            credentials.idToken,
                                            credentials.userId,
                                        ),
                                        "",
                                        credentials.name,
                                    )
                                } else {
                                    // Any other upsert error fails without retry and carries the
                                    // cloud error code's value.
                                    AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed_aborted, errorCode = emailResponse.error.code.value, canRetry = false))
                                }
                            }
                        }

                    UserIdentifierType.Concepts -> return AppleSignInResult.UseConceptsLogIn
                    UserIdentifierType.Apple -> return appleReauth(credentials.idToken, credentials.userId)
                    else -> return AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed, canRetry = false))
                }
            }
        }
    }
}
