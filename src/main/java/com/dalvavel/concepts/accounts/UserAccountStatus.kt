/*
 * Immutable value carrying whether a user is signed in, compared by that flag.
 */
package com.dalvavel.concepts.accounts

data class UserAccountStatus(val isSignedIn: Boolean)
