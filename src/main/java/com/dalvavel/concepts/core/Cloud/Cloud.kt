/*
 * Declares the account service contract: request methods for sign-up, sign-in, account changes,
 * coupon and receipt checks and replication queries, plus on-prefixed callbacks that deliver their
 * outcomes. Every request method returns Unit, so outcomes cannot come back as return values. Each
 * on-prefixed callback has a CloudListener counterpart with the same name and parameter types, so
 * an implementation can forward it unchanged. Only the last three getters hand data back directly.
 */
package com.dalvavel.concepts.core.Cloud

import com.dalvavel.concepts.core.AccountManager
import com.dalvavel.concepts.core.PrivateProfile
import com.dalvavel.concepts.core.UserSettingsDocument

import java.util.ArrayList

interface Cloud {
    fun start()
    fun setAppleCode(appleCode: String)
    fun emailSignup(email: String, name: String, password: String)
    fun emailSignin(email: String, password: String)
    fun appleSignup(identityToken: String, appleUserId: String, email: String, name: String)
    fun googleSignup(googleToken: String, email: String, name: String)
    fun googleSignin(googleToken: String)
    fun signout()
    fun deleteAccount()
    fun changeEmail(newCheckedEmailAddress: String)
    fun confirmChangeEmail(confirmationString: String)
    fun resetPassword(email: String)
    fun resendConfirmationEmail()
    fun changePassword(oldPassword: String, newPassword: String)
    /**
     * Returns nothing itself; the login methods come back as a list of Int codes through
     * onGetLoginMethodsReturn.
     */
    fun getLoginMethodsAsync(typeOfLogin: Int, email: String)
    fun connectSocial(socialToken: String, typeOfAccountToLink: Int)
    fun appleConnectSocial(socialToken: String, typeOfAccountToLink: Int, appleUserId: String)
    fun disconnectSocial(typeOfAccountToUnlink: Int)
    /**
     * Matches CloudListener.onNewAppleAccessToken in name and signature, so the token can be
     * passed straight through.
     */
    fun onNewAppleAccessToken(accessToken: String)
    fun verifyAppleAuthorizationToken(idToken: String, accessToken: String)
    fun updateUserNameAsync(newUsername: String)
    fun updateUserReceiveNewsletterAsync(newStatus: Boolean)
    fun updateAuthenticationStatus()
    fun getReplicatorStatusAsync()
    /**
     * Returns Unit despite its name, so the state must be reported through another member.
     */
    fun getConnectivityState()
    fun closeReplicator()
    fun attemptReconnect()
    fun validateAndRedeemCouponAsync(couponCode: String, platform: String, countryCode: String, device: String, referrer: String)
    fun validatePlaystoreReceiptAsync(receiptData: String, signature: String)

    fun newsletterSubscribe(email: String)
    fun appleReAuth(authToken: String, appleUserId: String)
    fun upsertAndReturnAppleAuth(appleAuthToken: String, email: String, appleUserID: String)
    fun verifyAppleRefreshToken(idToken: String, refreshToken: String)

    fun onConnectSocialReturn(response: Boolean)
    fun onDisconnectSocialReturn(response: Boolean)
    /**
     * The event, domain and message triple recurs in the sign-out, failure, and email and Google
     * sign-in and sign-up callbacks. Domain decodes with MessageDomain.fromInt, which throws on an
     * unknown code.
     */
    fun onSignoutReturn(event: Int, domain: Int, message: String)
    fun onAccountDeletedReturn(response: Boolean)
    fun onResetPasswordReturn(response: Boolean)
    fun onResendConfirmationEmailReturn(response: Boolean)
    fun onChangeEmailReturn(response: Boolean)
    fun onConfirmChangeEmailReturn(response: Boolean)
    fun onChangePasswordReturn(response: Boolean)
    fun onAuthenticationStatusChanged(response: Boolean)
    fun onEmailSignupReturn(event: Int, domain: Int, message: String)
    fun onEmailSigninReturn(event: Int, domain: Int, message: String)
    fun onAppleSignupReturn(token: String)
    fun onGoogleSignupReturn(event: Int, domain: Int, message: String)
    fun onGoogleSigninReturn(event: Int, domain: Int, message: String)
    /**
     * The parameter is named result here but success in CloudListener, so forwarding with a named
     * argument must switch names.
     */
    fun onNewsletterSubscribeReturn(result: Boolean)
    fun onAppleReAuthReturn(token: String)
    fun onUserDeviceDocumentsClean(response: Boolean)
    fun onGetLoginMethodsReturn(signinMethods: ArrayList<Int>)
    fun onFailure(event: Int, domain: Int, message: String)
    fun onUserProfileImageURLReturn(response: Boolean)
    fun onValidateAndRedeemCouponReturn(response: Boolean)
    fun onValidatePlaystoreReceiptReturn(response: Boolean)
    fun onUpdateUserNameReturn(response: Boolean)
    fun onUserBetaInterestReturn(response: Boolean)
    fun onUpdateUserReceiveNewsletterReturn(response: Boolean)
    fun onReplicatorStatusReturn(status: Int)
    fun onReplicatorStatusUpdated(newStatus: Int)
    /**
     * The tokens come in idToken, accessToken, refreshToken order, as in CloudListener. All three
     * are Strings, so the compiler will not catch a swapped order.
     */
    fun onVerifyAppleAuthorizationTokenReturn(idToken: String, accessToken: String, refreshToken: String)
    fun onUpsertAndReturnAppleAuthReturn(email: String)
    fun onVerifyAppleRefreshTokenReturn(idToken: String, accessToken: String, refreshToken: String)

    fun loadDatabase()
    fun disableProxy()
    fun setProxy(proxyProtocol: Int, host: String, port: Int, username: String, password: String)
    fun getUserSettings(): UserSettingsDocument
    fun getPrivateProfile(): PrivateProfile
    /**
     * Nullable, unlike the two getters above, so callers must handle a missing AccountManager.
     */
    fun getAccountManager(): AccountManager?
}
