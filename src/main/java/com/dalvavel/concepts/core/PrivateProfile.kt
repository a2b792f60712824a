/*
 * Declares a profile record as a getter and setter pair for each field, plus save;
 * NativePrivateProfile implements every member in native code. All fields are String except
 * emailConfirmed, betaInterest and receiveNewsletter, which are Boolean, and setters take non-null
 * values, so a field cannot be cleared with null.
 */
package com.dalvavel.concepts.core

interface PrivateProfile {
    fun email(): String
    fun setEmail(email: String)
    fun appleUserID(): String
    fun setAppleUserID(appleUserID: String)
    fun googleUserID(): String
    fun setGoogleUserID(googleUserID: String)
    fun name(): String
    fun setName(name: String)
    fun lastSignInDate(): String
    /**
     * Dates travel as String, so their format is set by the implementation, not by this interface.
     */
    fun setLastSignInDate(lastSignInDate: String)
    fun createdDate(): String
    fun setCreatedDate(createdDate: String)
    fun scriptCode(): String
    fun setScriptCode(scriptCode: String)
    fun countryCode(): String
    fun setCountryCode(countryCode: String)
    fun languageCode(): String
    fun setLanguageCode(languageCode: String)
    fun emailConfirmed(): Boolean
    fun setEmailConfirmed(emailConfirmed: Boolean)
    fun owner(): String
    fun setOwner(owner: String)
    fun betaInterest(): Boolean
    fun setBetaInterest(betaInterest: Boolean)
    fun passwordHash(): String
    fun setPasswordHash(passwordHash: String)
    fun receiveNewsletter(): Boolean
    fun setReceiveNewsletter(receiveNewsletter: Boolean)
    fun utm_campaign(): String
    fun setUtm_campaign(utm_campaign: String)
    fun pendingEmail(): String
    fun setPendingEmail(pendingEmail: String)
    fun save()
}
