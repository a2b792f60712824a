/*
 * Value holder for a code, token and user ID, compared field by field.
 */
package com.dalvavel.concepts.accounts

data class AppleAuth(
    val code: String,
    val token: String,
    val userId: String
)
