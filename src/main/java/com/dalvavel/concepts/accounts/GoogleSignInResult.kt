/*
 * Lists every outcome of a Google sign-in attempt as a closed set of cases, so callers branch
 * exhaustively; only SignedInNew carries account data.
 */
package com.dalvavel.concepts.accounts

sealed class GoogleSignInResult {
    data object UseConceptsLogIn : GoogleSignInResult()
    data object UseAppleLogIn : GoogleSignInResult()
    data class SignedInNew(
        val token: String,
        val email: String,
        val displayName: String,
    ) : GoogleSignInResult() {
        /**
         * Logs only lengths, so printing this result never exposes the token, email or name.
         */
        override fun toString(): String {
            return "token length ${token.length}, email length ${email.length}, " +
                "displayName length ${displayName.length}"
        }
    }
    data object SignedInExisting : GoogleSignInResult()
    data object SignInFailedNoAccounts : GoogleSignInResult()
    data class SignInFailed(
        val errorCode: Int? = null,
        val errorStringCode: Int? = null,
    ) : GoogleSignInResult()
}
