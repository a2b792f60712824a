/*
 * What one automatic sign-in attempt came to; AccountRepository.applyAutoSignInOutcome acts on it.
 */
package com.dalvavel.concepts.accounts

sealed class AutoSignInOutcome {
    /** The cloud account is signed in. */
    data object SignedIn : AutoSignInOutcome()

    /** Nothing was cached to sign in with. */
    data object NoCredentials : AutoSignInOutcome()

    /**
     * The credentials were refused; [forgetCredentials] asks for the cached ones to be dropped
     * (for example when the account no longer exists).
     */
    data class Rejected(val forgetCredentials: Boolean) : AutoSignInOutcome()

    /** Could not be decided now (offline, background, transient failure); retried later. */
    data object Deferred : AutoSignInOutcome()
}
