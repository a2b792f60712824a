/*
 * Connecting attaches Google, while disconnecting unlinks it and signs out without setting user
 * state here.
 */
package com.dalvavel.concepts.accounts

suspend fun AccountsViewModel.googleConnectDisconnectTapped(connect: Boolean) {
    if (connect) {
        attachGoogleAccount()
    } else {
        repo.disconnectAccountFromGoogle()
        signOut()
    }
}
