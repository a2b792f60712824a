/*
 * Apple sign-up request; code, userId and token are copied from auth.
 */
package com.dalvavel.concepts.accounts

data class CreateAppleUserAccount(val emailAddress: String, val nickname: String, val auth: AuthParameters.Apple) {
    val code = auth.code
    val userId = auth.userId
    val token = auth.token
}
