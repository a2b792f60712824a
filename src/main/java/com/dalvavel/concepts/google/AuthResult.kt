/*
 * Holds a signed-in Google identity, its ID token and profile, with optional photo.
 */
package com.dalvavel.concepts.google

data class AuthResult(
    val googleId: String,
    val idToken: String,
    val email: String,
    val displayName: String,
    val photoUrl: String?
)
