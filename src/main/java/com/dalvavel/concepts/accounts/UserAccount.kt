/*
 * Holds a user's profile, verification, newsletter choice and linked sign-in methods.
 */
package com.dalvavel.concepts.accounts

data class UserAccount(
    val email: String,
    val nickname: String,
    val emailVerified: Boolean,
    val receiveNewsletter: Boolean,
    val hasPassword: Boolean,
    val googleConnected: Boolean,
    val appleConnected: Boolean,
)
