/*
 * Lists the stages of a Google connection as a sealed hierarchy; only Connected carries data: user
 * id, token, email, display name and an optional photo URL.
 */
package com.dalvavel.concepts.google

sealed class GoogleConnectionProgress {
    object None : GoogleConnectionProgress()
    object Connecting : GoogleConnectionProgress()
    object ConnectFailed : GoogleConnectionProgress()
    object ConnectCancelled : GoogleConnectionProgress()
    data class Connected(
        val userId: String,
        val token: String,
        val email: String,
        val displayName: String,
        val photoUrl: String?
    ) : GoogleConnectionProgress()
}
