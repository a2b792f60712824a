/*
 * Bridges account, authentication and sync requests to native code in two directions. Requests are
 * external functions with no Kotlin body, while each on… callback forwards its arguments unchanged
 * to the single listener stored by setListener. Apart from getUserSettings, getAccountManager and
 * getPrivateProfile, the external calls return nothing, so their outcomes reach Kotlin through
 * those callbacks. setListener therefore has to run before any callback fires.
 */
package com.dalvavel.concepts.core

import com.dalvavel.concepts.core.Cloud.Cloud
import com.dalvavel.concepts.core.Cloud.CloudListener
import timber.log.Timber

class NativeCloud: Cloud {
    /**
     * Starts at 0 and is never read or assigned in Kotlin, hence the unused suppression; any other
     * value must be set from outside the Kotlin code.
     */
    @Suppress("unused")
    private var nativePtr: Long = 0

    /**
     * Logs one debug line per instance through Timber, so each construction shows up in debug
     * logs.
     */
    init {
        Timber.d("NativeCloud initialization")
    }

    /**
     * Only one listener is held; it is lateinit, so any forwarding callback that runs before
     * setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: CloudListener

    /**
     * Replaces any previous listener outright; later callbacks reach only the newest one, and
     * nothing here clears it.
     */
    fun setListener(newListener: CloudListener) {
        listener = newListener
    }

    override external fun start()

    /**
     * Failure reports carry the same event, domain and message triple as the sign-in, sign-up and
     * sign-out returns, passed on without interpretation.
     */
    override fun onFailure(event: Int, domain: Int, message: String) {
        listener.onFailure(event, domain, message)
    }

    override external fun attemptReconnect()

    /**
     * All proxy settings go to native code in one call; proxyProtocol is a raw Int that Kotlin
     * does not check, and disableProxy takes no arguments.
     */
    override external fun setProxy(proxyProtocol: Int, host: String, port:Int, username: String, password: String)

    override external fun disableProxy()

    override external fun setAppleCode(appleCode:String)

    override external fun newsletterSubscribe(email: String)

    override fun onNewsletterSubscribeReturn(result: Boolean) {
        listener.onNewsletterSubscribeReturn(result)
    }

    override external fun emailSignup(email: String, name: String, password: String)

    override external fun emailSignin(email: String, password: String)

    /**
     * Sign-up and sign-in have separate callbacks, so a listener tells which email request a
     * result belongs to only by which method it receives.
     */
    override fun onEmailSignupReturn(event: Int, domain: Int, message: String) {
        listener.onEmailSignupReturn(event, domain, message)
    }

    override fun onEmailSigninReturn(event: Int, domain: Int, message: String) {
        listener.onEmailSigninReturn(event, domain, message)
    }

    override external fun googleSignin(googleToken: String)

    override external fun googleSignup(googleToken: String, email:String, name:String)

    override fun onGoogleSignupReturn(event: Int, domain: Int, message: String) {
        listener.onGoogleSignupReturn(event, domain, message)
    }

    override fun onGoogleSigninReturn(event: Int, domain: Int, message: String) {
        listener.onGoogleSigninReturn(event, domain, message)
    }

    override external fun appleReAuth(authToken:String, appleUserId: String)

    /**
     * Forwards a single token string; unlike the email callbacks, there is no event or domain
     * code.
     */
    override fun onAppleReAuthReturn(token: String) {
        listener.onAppleReAuthReturn(token)
    }

    override external fun upsertAndReturnAppleAuth(appleAuthToken:String, email:String, appleUserID:String)

    override fun onUpsertAndReturnAppleAuthReturn(email: String) {
        listener.onUpsertAndReturnAppleAuthReturn(email)
    }

    override external fun verifyAppleAuthorizationToken(idToken:String, accessToken: String)

    /**
     * The three tokens are forwarded in the order idToken, accessToken, refreshToken; since all
     * are Strings, swapping arguments here would compile yet hand the listener the wrong token.
     */
    override fun onVerifyAppleAuthorizationTokenReturn(
        idToken: String,
        accessToken: String,
        refreshToken: String
    ) {
        listener.onVerifyAppleAuthorizationTokenReturn(idToken, accessToken, refreshToken)
    }

    override external fun verifyAppleRefreshToken(idToken:String, refreshToken:String)

    override fun onVerifyAppleRefreshTokenReturn(
        idToken: String,
        accessToken: String,
        refreshToken: String
    ) {
        listener.onVerifyAppleRefreshTokenReturn(idToken, accessToken, refreshToken)
    }

    override fun onNewAppleAccessToken(accessToken: String) {
        listener.onNewAppleAccessToken(accessToken)
    }

    override external fun appleSignup(identityToken: String, appleUserId: String, email: String, name: String)

    override fun onAppleSignupReturn(token: String) {
        listener.onAppleSignupReturn(token)
    }

    override external fun signout()

    override fun onSignoutReturn(event: Int, domain: Int, message: String) {
        listener.onSignoutReturn(event, domain, message)
    }

    override external fun loadDatabase()

    override external fun resetPassword(email: String)

    override fun onResetPasswordReturn(response: Boolean) {
        listener.onResetPasswordReturn(response)
    }

    override external fun changePassword(oldPassword: String, newPassword: String)

    override fun onChangePasswordReturn(response: Boolean) {
        listener.onChangePasswordReturn(response)
    }

    /**
     * Receipt data and signature go to native code together; the Boolean outcome comes back
     * through onValidatePlaystoreReceiptReturn.
     */
    override external fun validatePlaystoreReceiptAsync(receiptData: String, signature: String)

    override fun onValidatePlaystoreReceiptReturn(response: Boolean) {
        listener.onValidatePlaystoreReceiptReturn(response)
    }

    override fun onUserDeviceDocumentsClean(response: Boolean) {
        listener.onUserDeviceDocumentsClean(response)
    }

    override external fun resendConfirmationEmail()

    /**
     * typeOfAccountToLink is an Int passed through unchecked; disconnectSocial likewise takes a
     * raw Int.
     */
    override external fun connectSocial(socialToken: String, typeOfAccountToLink: Int)

    override external fun appleConnectSocial(socialToken: String, typeOfAccountToLink: Int, appleUserId:String)

    override external fun disconnectSocial(typeOfAccountToUnlink: Int)

    override external fun changeEmail(newCheckedEmailAddress: String)

    override external fun confirmChangeEmail(confirmationString: String)

    override external fun deleteAccount()

    override external fun updateUserNameAsync(newUsername: String)

    override external fun updateUserReceiveNewsletterAsync(newStatus: Boolean)

    /**
     * All five coupon fields are Strings passed through unchecked; the Boolean result is forwarded
     * by onValidateAndRedeemCouponReturn.
     */
    override external fun validateAndRedeemCouponAsync(
        couponCode: String,
        platform: String,
        countryCode: String,
        device: String,
        referrer: String
    )

    /**
     * Unlike the request methods, this and the two getters below return their result directly from
     * native code.
     */
    override external fun getUserSettings(): UserSettingsDocument

    /**
     * Nullable, so callers must handle a null account manager.
     */
    override external fun getAccountManager(): NativeAccountManager?

    override external fun getPrivateProfile(): PrivateProfile

    override external fun getConnectivityState()

    /**
     * Answers arrive in onGetLoginMethodsReturn as a list of Int codes, which is forwarded as the
     * same ArrayList instance.
     */
    override external fun getLoginMethodsAsync(typeOfLogin: Int, email: String)

    override fun onGetLoginMethodsReturn(signinMethods: ArrayList<Int>) {
        listener.onGetLoginMethodsReturn(signinMethods)
    }

    override external fun getReplicatorStatusAsync()

    /**
     * Status arrives as a raw Int; this callback and onReplicatorStatusUpdated both forward it
     * untouched, so a listener tells the two apart only by which method is called.
     */
    override fun onReplicatorStatusReturn(status: Int) {
        listener.onReplicatorStatusReturn(status)
    }

    override fun onReplicatorStatusUpdated(newStatus: Int) {
        listener.onReplicatorStatusUpdated(newStatus)
    }

    override external fun updateAuthenticationStatus()

    override fun onAuthenticationStatusChanged(response: Boolean) {
        listener.onAuthenticationStatusChanged(response)
    }

    override external fun closeReplicator()

    override fun onResendConfirmationEmailReturn(response: Boolean) {
        listener.onResendConfirmationEmailReturn(response)
    }

    override fun onConnectSocialReturn(response: Boolean) {
        listener.onConnectSocialReturn(response)
    }

    override fun onDisconnectSocialReturn(response: Boolean) {
        listener.onDisconnectSocialReturn(response)
    }

    override fun onChangeEmailReturn(response: Boolean) {
        listener.onChangeEmailReturn(response)
    }

    override fun onConfirmChangeEmailReturn(response: Boolean) {
        listener.onConfirmChangeEmailReturn(response)
    }

    override fun onAccountDeletedReturn(response: Boolean) {
        listener.onAccountDeletedReturn(response)
    }

    override fun onUpdateUserNameReturn(response: Boolean) {
        listener.onUpdateUserNameReturn(response)
    }

    override fun onUserProfileImageURLReturn(response: Boolean) {
        listener.onUserProfileImageURLReturn(response)
    }

    override fun onUserBetaInterestReturn(response: Boolean) {
        listener.onUserBetaInterestReturn(response)
    }

    override fun onUpdateUserReceiveNewsletterReturn(response: Boolean) {
        listener.onUpdateUserReceiveNewsletterReturn(response)
    }

    override fun onValidateAndRedeemCouponReturn(response: Boolean) {
        listener.onValidateAndRedeemCouponReturn(response)
    }
}
