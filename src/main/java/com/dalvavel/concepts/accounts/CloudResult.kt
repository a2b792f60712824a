/*
 * Defines a closed hierarchy of result values, one subtype per outcome, each carrying only the
 * flags, tokens, integer codes or events that outcome reports. Because the class is sealed, a when
 * over a CloudResult can cover every subtype here without an else branch.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudEvent
import com.dalvavel.concepts.core.UserIdentifierType

sealed class CloudResult {
    data class AccountDeletion(val success: Boolean) : CloudResult()
    data class AppleSignIn(val serverToken: String, val error: Int?) : CloudResult()
    data class AppleSignUp(val serverToken: String, val error: Int?) : CloudResult()
    data class AppleUpsert(val email: String, val error: Int?) : CloudResult()
    data class ChangePassword(val success: Boolean) : CloudResult()
    data class CheckForAccount(val userAccountTypes: List<UserIdentifierType>) : CloudResult()
    data class ConnectSocialAccount(val success: Boolean, val accountExists: Boolean) : CloudResult()
    /**
     * A singleton carrying no data, so equality is identity and a single shared instance is
     * reused.
     */
    object DisconnectedSocialAccount : CloudResult()
    data class EmailChanged(val success: Boolean) : CloudResult()
    data class EmailSignIn(val event: Int, val domain: Int, val error: Int?) : CloudResult()
    data class EmailSignUp(val event: Int, val domain: Int, val error: Int?) : CloudResult()
    data class GoogleSignIn(val success: Boolean, val error: Int?) : CloudResult()
    data class GoogleSignUp(val success: Boolean, val accountExists: Boolean, val error: Int?) : CloudResult()
    data class NewsletterSubscribeComplete(val requestId: Boolean) : CloudResult()
    /**
     * Both error fields default to null, so a result can be built from the success flag alone.
     */
    data class RedeemCoupon(val success: Boolean, val error: CloudEvent? = null, val errorMessage: String? = null) : CloudResult()
    data class ResendConfirmationEmail(val success: Boolean) : CloudResult()
    data class ResetPassword(val success: Boolean) : CloudResult()
    object SignOut : CloudResult()
    /**
     * Holds the received event plus the expected result type's name as plain text, for callers to
     * report a mismatch.
     */
    data class UnexpectedError(val event: CloudEvent, val expectedResultType: String) : CloudResult()
}
