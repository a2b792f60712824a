/*
 * Sealed set of Apple sign-in outcomes, so a when over them can be exhaustive.
 */
package com.dalvavel.concepts.accounts

sealed class AppleSignInResult {
    data object SignInCancelled : AppleSignInResult()
    class SignInFailed(val accountError: AccountError) : AppleSignInResult()
    data object UseConceptsLogIn : AppleSignInResult()
    data object SignUpAborted : AppleSignInResult()
    data object SignedInExisting : AppleSignInResult()
    /**
     * This is the only outcome that carries Apple credentials, along with email and name.
     */
    data class SignedInNew(
        val auth: AuthParameters.Apple,
        val email: String,
        val name: String
    ) : AppleSignInResult()
}
