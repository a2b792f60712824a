/*
 * Declares the contract the app uses to reach a user-support service. Callers install it with the
 * Application, initialise it with hardware details, then open conversations or FAQs from an
 * Activity, attach device, purchase and usage attributes, and bind the session to a user through
 * login and logOut.
 */
package com.dalvavel.concepts.support

import android.app.Activity
import android.app.Application
import com.dalvavel.concepts.core.HardwareInfo
import com.dalvavel.concepts.store.IAPPurchase

interface UserSupport {
    fun install(application: Application)
    fun initialise(hardwareInfo: HardwareInfo)
    fun showConversation(activity: Activity)
    /**
     * faqToShow defaults to null, so callers may open the FAQ without naming an entry.
     */
    fun showFaq(activity: Activity, faqToShow: String? = null)
    fun refreshUnreadMessageCount()

    fun logDevice(
        deviceModel: String,
        deviceManufacturer: String,
        deviceOsVersion: String,
        systemLocale: String,
        simCountryIso: String,
        appVersion: String
    )

    fun logPro(isPro: Boolean)
    fun logPurchases(purchases: List<IAPPurchase>)
    fun logProjectDrawingsCount(projectCount: Int, drawingCount: Int)
    fun log(key: String, value: String)
    fun login(userId: String)
    fun logOut()
    fun tag(tag: String)
    fun refreshPushRegistration()

    companion object {
        const val FAQ_CODE_ALL_FILE_PERMISSION = 241

        const val FAQ_CODE_ML_MODELS = 243

        const val FAQ_CODE_NO_GOOGLE_ACCOUNTS = 271

        const val FAQ_CODE_BACKUP_SYNC = 251
    }
}
