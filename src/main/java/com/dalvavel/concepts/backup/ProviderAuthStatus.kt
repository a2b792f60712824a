/*
 * Models the states of signing in to a cloud provider as a closed hierarchy, so a when over it can
 * cover every case. Only Failed and Authenticated carry data: a reason and an account.
 */
package com.dalvavel.concepts.backup

import android.accounts.Account

sealed class ProviderAuthStatus {
    /**
     * Logged out of cloud provider
     */
    data object None : ProviderAuthStatus()

    /**
     * Undergoing authentication process
     */
    data object Authenticating : ProviderAuthStatus()

    /**
     * Failed to authenticate with cloud provider with reason
     */
    data class Failed(val reason: FailureReason) : ProviderAuthStatus()

    /**
     * Closed set of causes that a Failed status can carry.
     */
    sealed class FailureReason {
        data object NoSpaceRemaining : FailureReason()
        data object NoAccounts : FailureReason()
        data object Unknown : FailureReason()
    }

    /**
     * Authentication process cancelled
     */
    data object Cancelled : ProviderAuthStatus()

    /**
     * Authentication successful for account
     */
    data class Authenticated(val account: Account) : ProviderAuthStatus()
}
