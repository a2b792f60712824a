/*
 * Defines the set of states the accounts screens can be in, as one sealed hierarchy of immutable
 * data objects and data classes. A nested Action class holds a one-off request that is kept apart
 * from the screen states. Several states derive extra values from their fields: some are computed
 * once when the object is built, others by getters on each read. A new state is made with copy()
 * or a constructor rather than by changing an old one.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.utility.StringValidation

sealed class AccountsViewModelState {
    sealed class Action {
        data object OpenGoogleAccountsSettingFaq: Action()
    }

    data object AppleSignInConnect: AccountsViewModelState()
    data object AppleSignIn: AccountsViewModelState()

    data class Initialising(
        val email: String? = null,
        val name: String? = null
    ): AccountsViewModelState()

    data class NotLoggedIn(
        val email: String = "",
        val password: String = "",
        val hasEmailAccount: Boolean = false,
        val accountError: AccountError? = null,
        val allowInteraction: Boolean = true
    ): AccountsViewModelState() {
        /**
         * Computed once when the object is built, so a copy() with a new email recomputes it but
         * nothing else can change it.
         */
        val validUsername = StringValidation.INSTANCE.validEmail(email)
    }

    data class LoggedIn(
        val userAccount: UserAccount,
        val syncStatus: SyncStatus,
        val allowSignOut: Boolean,
        val questionnaireCompleted: Boolean,
        val showSignIn: Boolean = false,
        val errorMessage: ErrorMessage? = null,
        val notificationMessage: NotificationMessage? = null,
        val requestedConfirmationEmailResend: Boolean = false,
        val changingName: Boolean = false,
        val changingEmail: Boolean = false,
        val changingSocialConnectionStatus: Boolean = false,
        val inFlight: Boolean = false,
        val isOnline: Boolean = true
    ): AccountsViewModelState() {

        /**
         * These mirror userAccount and are fixed at construction, while the show flags below are
         * getters reading these captured values.
         */
        val hasPassword = userAccount.hasPassword
        val appleConnected = userAccount.appleConnected
        val googleConnected = userAccount.googleConnected
        val nickname = userAccount.nickname
        val getsNewsletter = userAccount.receiveNewsletter
        val email = userAccount.email
        val emailVerified = userAccount.emailVerified
        /**
         * Each link or unlink option shows only if some other sign-in method remains: with no
         * password, Google connected and Apple not, connect Apple shows but disconnect Google does
         * not.
         */
        val showConnectApple get() = (hasPassword || googleConnected) && !appleConnected
        val showConnectGoogle get() = (hasPassword || appleConnected) && !googleConnected
        val showDisconnectApple get() = (hasPassword || googleConnected) && appleConnected
        val showDisconnectGoogle get() = (hasPassword || appleConnected) && googleConnected
    }

    data class QuestionnaireScreen(
        val questionnaireForm: UserQuestionnaire?,
        val showConfirmEmailBanner: Boolean,
        val isComplete: Boolean = false,
        val isStandalone: Boolean = false,
        val inFlight: Boolean = false
    ): AccountsViewModelState()

    data class EnterAccountDetails(
        val email: String,
        val password: String,
        val authParameters: AuthParameters,
        val name: String,
        val newsletterSignUp: Boolean,
        val errorMessage: ErrorMessage? = null,
        val inFlight: Boolean = false,
        val isOnline: Boolean = true
    ): AccountsViewModelState() {
        /**
         * The Concepts case needs a name and a password, while the Apple and Google cases need a
         * name and a valid email instead of a password.
         */
        val validInput get() =
            when (authParameters) {
                is AuthParameters.Concepts -> !name.isNullOrBlank() && !password.isNullOrBlank()
                is AuthParameters.Apple -> !name.isNullOrBlank() && StringValidation.INSTANCE.validEmail(email)
                is AuthParameters.Google -> !name.isNullOrBlank() && StringValidation.INSTANCE.validEmail(email)
            }
    }
}
