/*
 * Models each stage of the account flow as one sealed set of immutable states, so a `when` over
 * them can be exhaustive; data classes carry the stage's input and flags, data objects mark stages
 * with no payload.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire

sealed class UserState {

    /**
     * Only authParameters lacks a default, so a fresh sign-up form needs just that.
     */
    data class SignUp(
        val email: String = "",
        val password: String = "",
        val name: String = "",
        val authParameters: AuthParameters,
        val newsletterSignUp: Boolean = false,
        val inFlight: Boolean = false
    ) : UserState()

    /**
     * questionnaireForm has no default, so callers must pass it, even as null.
     */
    data class Questionnaire(val questionnaireForm: UserQuestionnaire?, val inFlight: Boolean = false, val hideEmailConfirmBanner: Boolean = false) : UserState()

    /**
     * All fields default, so SignedIn() is the plain signed-in state.
     */
    data class SignedIn(
        val accountError: AccountError? = null,
        val notificationMessage: NotificationMessage? = null,
        val changingEmail: String? = null,
        val requestedConfirmationEmailResend: Boolean = false
    ) : UserState()

    data class InSignIn(
        val signedInMethod: UserIdentifierType,
        val engineSignedIn: Boolean = false,
        val reportedMissingProfile: Boolean = false
    ) : UserState()

    /**
     * password and errorMessage use null for absent, while email uses an empty string.
     */
    data class SignIn(
        val email: String = "",
        val emailEdited: Boolean = false,
        val resigningIn: Boolean = false,
        val password: String? = null,
        val errorMessage: String? = null,
        val accountError: AccountError? = null,
        val hasEmailAccount: Boolean = false,
        val inFlight: Boolean = false
    ) : UserState()

    /**
     * Unlike elsewhere, the error here is required and never null.
     */
    data class ConnectSocialFailed(val accountError: AccountError) : UserState()

    /**
     * These singletons carry no data and compare equal only to themselves.
     */
    data object ConnectApple : UserState()
    data object ConnectGoogle : UserState()
    data object InAppleSignIn : UserState()
    data object InGoogleSignIn : UserState()
    data object SigningOut : UserState()
    data object DeletingAccount : UserState()
}
