/*
 * Records whether newsletter sign-up happened and with which email; defaults are false and null.
 */
package com.dalvavel.concepts.accounts

data class NewsletterSignUpState(
    val signedUp: Boolean = false,
    val email: String? = null,
)
