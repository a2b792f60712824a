/*
 * Implements PrivateProfile entirely through JNI external methods, so each getter, setter and save
 * runs in native code, and a call made before the matching native method is registered fails with
 * UnsatisfiedLinkError. The class keeps no Kotlin state besides nativePtr, so every value read
 * back comes from the native side.
 */
package com.dalvavel.concepts.core

class NativePrivateProfile: PrivateProfile {
    /**
     * Starts at 0, and no Kotlin code in this class reads or writes it after that; only the native
     * implementations can use it.
     */
    private var nativePtr: Long = 0L
    override external fun email(): String
    override external fun setEmail(email: String)
    override external fun appleUserID(): String
    override external fun setAppleUserID(appleUserID: String)
    override external fun googleUserID(): String
    override external fun setGoogleUserID(googleUserID: String)
    override external fun name(): String
    override external fun setName(name: String)
    override external fun lastSignInDate(): String
    override external fun setLastSignInDate(lastSignInDate: String)
    override external fun createdDate(): String
    override external fun setCreatedDate(createdDate: String)
    override external fun scriptCode(): String
    override external fun setScriptCode(scriptCode: String)
    override external fun countryCode(): String
    override external fun setCountryCode(countryCode: String)
    override external fun languageCode(): String
    override external fun setLanguageCode(languageCode: String)
    override external fun emailConfirmed(): Boolean
    override external fun setEmailConfirmed(emailConfirmed: Boolean)
    override external fun owner(): String
    override external fun setOwner(owner: String)
    override external fun betaInterest(): Boolean
    override external fun setBetaInterest(betaInterest: Boolean)
    override external fun passwordHash(): String
    override external fun setPasswordHash(passwordHash: String)
    override external fun receiveNewsletter(): Boolean
    override external fun setReceiveNewsletter(receiveNewsletter: Boolean)
    override external fun utm_campaign(): String
    override external fun setUtm_campaign(utm_campaign: String)
    override external fun pendingEmail(): String
    override external fun setPendingEmail(pendingEmail: String)
    override external fun save()
}
