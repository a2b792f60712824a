/*
 * Turns callback-style cloud account, coupon and receipt controllers into suspend calls. Each
 * wrapper passes its own name as a log tag and a block to one of three adapters; the block hands
 * the adapter's callback to the controller. Whichever callback method the controller fires resumes
 * the caller with a value: null or a CloudError for plain operations, a GetLoginMethodResponse for
 * login-method lookups, and an EmailResponse for the Apple upsert.
 * (Kotlin form of CoroutineAdaptersKt.java, so that Kotlin callers can call these as suspend
 * functions.)
 */
@file:JvmName("CoroutineAdaptersKt")

package com.dalvavel.concepts.accounts.model

import com.dalvavel.concepts.accounts.CreateAppleUserAccount
import com.dalvavel.concepts.accounts.CreateGoogleUserAccount
import com.dalvavel.concepts.accounts.CreateUserAccount
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudCouponController
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.core.Cloud.CloudReceiptController
import com.dalvavel.concepts.core.Cloud.CloudResult
import com.dalvavel.concepts.core.Cloud.EmailResult
import com.dalvavel.concepts.core.Cloud.GetLoginMethodResult
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

// Suspends until the callback reports; resumes with the email on success or with the error.
suspend fun asCoroutineEmail(tag: String, block: (EmailResult) -> Unit): EmailResponse =
    suspendCoroutine { continuation ->
        block(object : EmailResult {
            override fun onSuccess(result: String) {
                try {
                    continuation.resume(EmailResponse.Success(result))
                } catch (e: Exception) {
                    // resuming more than once fails; log and ignore
                    Timber.e(e, tag)
                }
            }

            override fun onError(error: CloudError) {
                try {
                    continuation.resume(EmailResponse.Error(error))
                } catch (e: Exception) {
                    Timber.e(e, tag)
                }
            }
        })
    }

// Suspends until the callback reports; resumes with the login method on success or with the error.
suspend fun asCoroutineResponse(tag: String, block: (GetLoginMethodResult) -> Unit): GetLoginMethodResponse =
    suspendCoroutine { continuation ->
        block(object : GetLoginMethodResult {
            override fun onSuccess(result: UserIdentifierType) {
                try {
                    continuation.resume(GetLoginMethodResponse.Success(result))
                } catch (e: Exception) {
                    Timber.e(e, tag)
                }
            }

            override fun onError(error: CloudError) {
                try {
                    continuation.resume(GetLoginMethodResponse.Error(error))
                } catch (e: Exception) {
                    Timber.e(e, tag)
                }
            }
        })
    }

// Suspends until the callback reports; resumes with null on success or with the error.
suspend fun asCoroutine(tag: String, block: (CloudResult) -> Unit): CloudError? =
    suspendCoroutine { continuation ->
        block(object : CloudResult {
            override fun onSuccess() {
                try {
                    // Null is the success signal.
                    continuation.resume(null)
                } catch (e: Exception) {
                    Timber.e(e, tag)
                }
            }

            override fun onError(error: CloudError) {
                try {
                    continuation.resume(error)
                } catch (e: Exception) {
                    Timber.e(e, tag)
                }
            }
        })
    }

suspend fun CloudAccountController.resetPassword(email: String): CloudError? =
    asCoroutine("resetPassword") { resetPassword(email, it) }

suspend fun CloudAccountController.emailSignIn(email: String, password: String): CloudError? =
    asCoroutine("emailSignIn") { emailSignin(email, password, it) }

suspend fun CloudAccountController.emailSignUp(data: CreateUserAccount): CloudError? =
    // requireNotNull throws when the account data has no password.
    asCoroutine("emailSignUp") { emailSignup(data.emailAddress, data.nickname, requireNotNull(data.password), it) }

suspend fun CloudAccountController.googleSignIn(idToken: String): CloudError? =
    asCoroutine("googleSignIn") { googleSignin(idToken, it) }

suspend fun CloudAccountController.googleSignUp(data: CreateGoogleUserAccount): CloudError? =
    asCoroutine("googleSignUp") { googleSignup(data.idToken, data.emailAddress, data.nickname, it) }

suspend fun CloudAccountController.appleSignIn(token: String, refreshToken: String): CloudError? =
    asCoroutine("appleSignIn") { appleSignin(token, refreshToken, it) }

suspend fun CloudAccountController.appleSignUp(data: CreateAppleUserAccount): CloudError? =
    asCoroutine("appleSignUp") { appleSignup(data.token, data.userId, data.emailAddress, data.nickname, it) }

suspend fun CloudAccountController.appleReAuth(token: String, refreshToken: String): CloudError? =
    asCoroutine("appleReAuth") { appleReAuth(token, refreshToken, it) }

suspend fun CloudAccountController.changePassword(oldPassword: String, newPassword: String): CloudError? =
    asCoroutine("changePassword") { changePassword(oldPassword, newPassword, it) }

suspend fun CloudAccountController.setName(name: String): CloudError? =
    asCoroutine("setName") { setName(name, it) }

suspend fun CloudAccountController.setEmail(email: String): CloudError? =
    asCoroutine("setEmail") { setEmail(email, it) }

suspend fun CloudAccountController.getLoginMethod(userIdentifierType: UserIdentifierType, altId: String): GetLoginMethodResponse =
    asCoroutineResponse("getLoginMethod") { getLoginMethod(userIdentifierType, altId, it) }

suspend fun CloudAccountController.upsertAndReturnAppleAuth(token: String, refreshToken: String, email: String): EmailResponse =
    asCoroutineEmail("upsertAndReturnAppleAuth") { upsertAndReturnAppleAuth(token, refreshToken, email, it) }

suspend fun CloudAccountController.disconnectSocial(userIdentifierType: UserIdentifierType): CloudError? =
    asCoroutine("disconnectSocial") { disconnectSocial(userIdentifierType, it) }

suspend fun CloudAccountController.connectSocial(token: String, userIdentifierType: UserIdentifierType, altId: String): CloudError? =
    asCoroutine("connectSocial") { connectSocial(token, userIdentifierType, altId, it) }

suspend fun CloudAccountController.signOut(): CloudError? =
    asCoroutine("signOut") { signout(true, it) }

suspend fun CloudAccountController.deleteAccount(): CloudError? =
    asCoroutine("deleteAccount") { deleteAccount(it) }

suspend fun CloudAccountController.setReceiveEmailMarketing(receive: Boolean): CloudError? =
    asCoroutine("setReceiveEmailMarketing") { setReceiveEmailMarketing(receive, it) }

suspend fun CloudAccountController.resendConfirmationEmail(): CloudError? =
    asCoroutine("resendConfirmationEmail") { resendConfirmationEmail(it) }

suspend fun CloudAccountController.setProfileImageURL(url: String): CloudError? =
    asCoroutine("setProfileImageURL") { setProfileImageURL(url, it) }

suspend fun CloudAccountController.setUserQuestionnaire(userQuestionnaire: UserQuestionnaire): CloudError? =
    asCoroutine("setUserQuestionnaire") { setUserQuestionnaire(userQuestionnaire, it) }

suspend fun redeemCoupon(controller: CloudCouponController, couponCode: String, userId: String, email: String, name: String): CloudError? =
    asCoroutine("redeemCoupon") { controller.redeemCoupon(couponCode, userId, email, name, it) }

suspend fun CloudReceiptController.validatePlayStoreReceipt(receiptData: String, signature: String): CloudError? =
    asCoroutine("validatePlayStoreReceipt") { validatePlayStoreReceipt(receiptData, signature, it) }
