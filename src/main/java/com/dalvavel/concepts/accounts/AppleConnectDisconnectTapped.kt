/*
 * Connecting only switches the user state to ConnectApple, while disconnecting unlinks Apple,
 * signs out, then returns the user to sign-in.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.update

suspend fun AccountsViewModel.appleConnectDisconnectTapped(connect: Boolean) {
    if (connect) {
        userStateFlow.update {
            UserState.ConnectApple
        }
    } else {
        repo.disconnectAccountFromApple()
        signOut()
        userStateFlow.update {
            UserState.SignIn()
        }
    }
}
