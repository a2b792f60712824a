/*
 * Sealed set of sign-in credentials per provider: Google holds one token, Apple three strings, and
 * Concepts none.
 */
package com.dalvavel.concepts.accounts

sealed class AuthParameters {
    data class Google(
        val token: String
    ) : AuthParameters()

    data class Apple(
        val code: String,
        val token: String,
        val userId: String
    ) : AuthParameters()


    data object Concepts : AuthParameters()
}
