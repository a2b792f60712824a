/*
 * Lets the host supply storage and settings and receive the outcomes that Cloud reports. The first
 * six members provide the account and proxy settings and the database path, save settings and
 * trigger a silent sign-in. The rest mirror Cloud's on-prefixed callbacks name for name and type
 * for type. They add onNewAppleAccessToken, which Cloud declares as a plain method.
 */
package com.dalvavel.concepts.core.Cloud

import java.util.ArrayList
import java.util.HashMap

interface CloudListener {

    /**
     * Returns a read-only Map, while saveAccountSettings takes a HashMap, so loaded settings must
     * be copied into a HashMap before being saved back.
     */
    fun loadAccountSettings(): Map<String, String>

    /**
     * This helper and the proxy helper below return bare Array<String> values with unnamed
     * positions, so callers depend on element order alone.
     */
    fun loadAccountSettingsHelper(): Array<String>

    fun getProxySettingsHelper(): Array<String>

    fun getDatabasePath(): String

    fun saveAccountSettings(settings: HashMap<String, String>)

    fun silentSignIn()

    fun onUpdateUserReceiveNewsletterReturn(response: Boolean)

    fun onUpdateUserNameReturn(response: Boolean)

    fun onUserBetaInterestReturn(response: Boolean)

    fun onConnectSocialReturn(response: Boolean)

    fun onDisconnectSocialReturn(response: Boolean)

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

    fun onGoogleSignupReturn(event: Int, domain: Int, message: String)

    fun onGoogleSigninReturn(event: Int, domain: Int, message: String)

    fun onNewsletterSubscribeReturn(success: Boolean)

    fun onGetLoginMethodsReturn(signinMethods: ArrayList<Int>)

    fun onFailure(event: Int, domain: Int, message: String)

    fun onUserProfileImageURLReturn(response: Boolean)

    fun onValidateAndRedeemCouponReturn(response: Boolean)

    fun onValidatePlaystoreReceiptReturn(response: Boolean)

    fun onReplicatorStatusReturn(status: Int)

    fun onReplicatorStatusUpdated(newStatus: Int)

    fun onUserDeviceDocumentsClean(response: Boolean)

    fun onAppleReAuthReturn(token: String)

    fun onAppleSignupReturn(token: String)

    fun onNewAppleAccessToken(accessToken: String)

    fun onVerifyAppleAuthorizationTokenReturn(idToken: String, accessToken: String, refreshToken: String)

    fun onUpsertAndReturnAppleAuthReturn(email: String)

    fun onVerifyAppleRefreshTokenReturn(idToken: String, accessToken: String, refreshToken: String)
}
