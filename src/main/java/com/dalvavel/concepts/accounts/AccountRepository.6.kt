/*
 * Wraps a cloud account controller with suspend operations for renaming, disconnecting social
 * logins, signing up, deleting the account and changing the password. Failures become AccountError
 * values, and a null result means success. propertiesFlow holds the account properties that
 * callers see: it starts from the controller and is updated optimistically on rename. Operations
 * that end or change a login also clear cachedCredentials, and for Google they sign out through
 * googleAuthManager when one is set. Events such as UserWasSignedOut go out on a one-shot event
 * flow, and callers acknowledge them through consumeEvent.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.appleSignUp
import com.dalvavel.concepts.accounts.model.changePassword
import com.dalvavel.concepts.accounts.model.deleteAccount
import com.dalvavel.concepts.accounts.model.disconnectSocial
import com.dalvavel.concepts.accounts.model.emailSignUp
import com.dalvavel.concepts.accounts.model.googleSignUp
import com.dalvavel.concepts.accounts.model.setName
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class AccountRepository(
    private val accountController: CloudAccountController,
    private val cachedCredentials: CachedCredentials
) : CloudAccountListener {

    /**
     * The initial value is read once from the controller, when the repository is constructed.
     */
    private val propertiesFlow = MutableStateFlow(accountController.properties())

    private val events = MutableEventFlow<Event>()

    private var googleAuthManager: GoogleAuthManager? = null

    sealed class Event {
        data object UserWasSignedOut: Event()
    }

    /**
     * Marks the event as handled on the event flow, so it is not delivered again.
     */
    fun consumeEvent(event: Event) {
        events.consumed<Event>(event)
    }

    suspend fun changeName(name: String): AccountError? {
        val previousName = propertiesFlow.value.name
        // Show the new name right away; it is reverted when nothing needs to be sent
        propertiesFlow.update { it.copy(name = name) }
        // For example, renaming "Ann" to "Ann", or to "  ", restores the previous name and reports
        // success without calling the server.
        if (previousName == name || name.isBlank()) {
            propertiesFlow.update { it.copy(name = previousName) }
            return null
        }
        val error = setName(accountController, name)
        if (error != null) {
            // On failure, the optimistic name is replaced by the controller's current properties,
            // which undoes the local edit.
            propertiesFlow.update { accountController.properties() }
        }
        if (error != null) {
            Timber.e(AccountsApiException("setName", "${error.code}: ${error.message}"))
            return AccountError(R.string.error_failed_to_change_name, null, null, false)
        }
        return null
    }

    suspend fun disconnectAccountFromApple(){
        disconnectSocial(accountController, UserIdentifierType.Apple)
        cachedCredentials.clearCredentials(UserIdentifierType.Apple)
    }

    suspend fun disconnectAccountFromGoogle(){
        disconnectSocial(accountController, UserIdentifierType.Google)
        cachedCredentials.clearCredentials(UserIdentifierType.Google)
        googleAuthManager?.signOut()
    }

    suspend fun createUserAccount(account: CreateUserAccount): AccountError? {
        val result = emailSignUp(accountController, account)
        Timber.d("createUserAccount result: $result")
        // A result whose code is null counts as success, the same as a null result.
        return if(result?.code != null){
            result.code.toUIError()
        } else {
            null
        }
    }

    suspend fun createAppleUserAccount(account: CreateAppleUserAccount): AccountError? {
        val result = appleSignUp(accountController, account)
        Timber.d("createAppleUserAccount result: ${result}")
        return if(result?.code != null){
            result.code.toUIError()
        } else {
            null
        }
    }

    suspend fun createGoogleUserAccount(account: CreateGoogleUserAccount): AccountError? {
        val result = googleSignUp(accountController, account)
        Timber.d("createGoogleUserAccount result: $result")
        // Unlike the email and Apple paths, any non-null result is treated as an error. On
        // success, the account's Google id token is used to sign in straight away.
        return if(result != null){
            result.code.toUIError()
        } else {
            signInWithGoogleToken(account.idToken)
            null
        }
    }

    suspend fun deleteAccount(): AccountError? {
        val result: CloudError? = deleteAccount(accountController)
        // A failure returns before anything local is cleared, so the cached credentials survive a
        // failed delete.
        if(result != null) {
            return AccountError(
                R.string.error_failed_to_delete_account,
                result.code.value,
                null,
                false
            )
        }
        // The Google sign-out has to come before clearCredentials, because this check reads the
        // cached authentication method.
        if(cachedCredentials.authenticationMethod is CachedCredentials.Authentication.Google)
            googleAuthManager?.signOut()

        cachedCredentials.clearCredentials()
        forgetRestoreKey()
        return null
    }

    /**
     * Returns true on success. Only on success is the new password cached, together with the
     * controller's current properties.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String) = run {
        changePassword(accountController, currentPassword, newPassword)
    }.let {
        if(it == null) cacheCredentials(accountController.properties().copy(password = newPassword))
        it == null
    }

}
