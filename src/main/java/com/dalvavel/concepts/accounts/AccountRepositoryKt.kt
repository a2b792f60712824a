/*
 * Extension functions that map cloud account and network state to sync statuses, debounce delays
 * and sign-in checks, and that map cloud account properties to a UserAccount.
 * CloudState.toSyncStatus passes its network state to the CloudAccountState overload, where only
 * LocalAccountProfile consults the network.
 */
@file:JvmName("AccountRepositoryKt")

package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.GetLoginMethodResponse
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudAccountState
import com.dalvavel.concepts.core.Cloud.CloudNetworkState
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserIdentifierType

/**
 * The override defaults to true.
 */
fun CloudState.toSyncStatus(overrideNetworkIsOnline: Boolean = true): SyncStatus {
    return accountState.toSyncStatus(networkState, overrideNetworkIsOnline)
}

/**
 * Returns milliseconds: 0 for the local, signing-in and signed-out states, and 1000 for the
 * waiting and sync states.
 */
fun CloudAccountState.debounceTime() = when (this) {
    CloudAccountState.LocalAccountProfile,
    CloudAccountState.SigningIn,
    CloudAccountState.SignedOut -> 0L

    CloudAccountState.WaitingForConfirmation,
    CloudAccountState.SyncComplete,
    CloudAccountState.SyncActive -> 1000L
}

/**
 * SigningIn and WaitingForConfirmation are not counted as signed in.
 */
fun CloudAccountState.isSignedIn(): Boolean {
    return listOf(
        CloudAccountState.SyncComplete,
        CloudAccountState.SyncActive,
    ).contains(this)
}

/**
 * Any response other than Success yields null.
 */
fun GetLoginMethodResponse.method(): UserIdentifierType? {
    return if (this is GetLoginMethodResponse.Success) this.method else null
}

fun CloudAccountState.toSyncStatus(
    networkState: CloudNetworkState,
    overrideNetworkIsOnline: Boolean
): SyncStatus {
    return when (this) {
        CloudAccountState.SignedOut -> SyncStatus.Offline
        CloudAccountState.SigningIn,
        CloudAccountState.SyncActive -> SyncStatus.Busy
        CloudAccountState.WaitingForConfirmation -> SyncStatus.NotConfirmed
        // Online with the override true gives NeedResync; the override false or any other network
        // state gives Offline.
        CloudAccountState.LocalAccountProfile -> {
            if (networkState == CloudNetworkState.Online && overrideNetworkIsOnline) {
                SyncStatus.NeedResync
            } else {
                SyncStatus.Offline
            }
        }
        CloudAccountState.SyncComplete -> SyncStatus.Synced
    }
}

/**
 * A non-null authenticationSource replaces the email, a null name becomes empty, and a null or
 * blank Google or Apple ID counts as not connected.
 */
fun CloudAccountProperties.toUserAccount(authenticationSource: String? = null): UserAccount {
    return UserAccount(
        email = authenticationSource ?: email,
        nickname = name ?: "",
        emailVerified = accountConfirmed,
        receiveNewsletter = receiveEmailMarketing,
        hasPassword = hasPassword,
        googleConnected = googleUserID.isNullOrBlank().not(),
        appleConnected = appleUserID.isNullOrBlank().not(),
    )
}

/**
 * Ready for a (silent) sign-in: the network is online and the app is in the foreground.
 */
fun CloudState.readyForSignIn(): Boolean =
    networkState == CloudNetworkState.Online && foreground
