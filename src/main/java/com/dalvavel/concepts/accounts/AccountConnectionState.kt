/*
 * Models the states an account connection can be in. Each state carries a drawable resource id for
 * its account icon, and only Connected holds extra data, a photo URL.
 */
package com.dalvavel.concepts.accounts

sealed class AccountConnectionState(val accountIcon: Int) {
    data object NotConnected : AccountConnectionState(R.drawable.ic_accounticon_neversignedin)
    data object Connecting : AccountConnectionState(R.drawable.ic_accounticon_neversignedin)
    data object ConnectionError : AccountConnectionState(R.drawable.ic_accounticon_error)
    /**
     * Connected shares the signed-in icon with NeedsResync and ConnectedNotConfirmed, so the icon
     * alone does not tell these states apart.
     */
    data class Connected(val photoUrl : String) : AccountConnectionState(R.drawable.ic_accounticon_signedin)
    data object NeedsResync : AccountConnectionState(R.drawable.ic_accounticon_signedin)
    data object ConnectedNotConfirmed : AccountConnectionState(R.drawable.ic_accounticon_signedin)
    data object LoggedOut : AccountConnectionState(R.drawable.ic_accounticon_neversignedin)
}
