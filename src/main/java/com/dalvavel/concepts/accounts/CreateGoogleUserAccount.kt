/*
 * Request for creating an account from a Google sign-in ID token.
 */
package com.dalvavel.concepts.accounts

data class CreateGoogleUserAccount(val emailAddress: String,
                                   val nickname: String,
                                   val idToken: String)
