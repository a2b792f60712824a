/*
 * Connects the app's support interface to the Helpshift SDK. The logging and tagging methods fill
 * in-memory fields, and createUserData turns them into the user-data map that is built afresh each
 * time a conversation or FAQ screen opens. install must run before any screen opens, because
 * createUserData reads cacheDir, which only performInstall sets. performInstall creates the
 * notification channel, installs the SDK, registers an events listener that keeps a stored
 * unread-message flag, then registers the push token and sets the language. Screens open from a
 * main-dispatcher scope, so the cache-folder scan can first suspend onto the IO dispatcher.
 */
package com.dalvavel.concepts.support

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.helpshift.Helpshift
import com.helpshift.HelpshiftAuthenticationFailureReason
import com.helpshift.HelpshiftEventsListener
import com.helpshift.HelpshiftInstallException
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.HardwareInfo
import com.dalvavel.concepts.di.UserId
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.utility.LargeFolderResult
import com.dalvavel.concepts.utility.findFirstLargeFolderIn
import java.io.File
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class HelpShiftUserSupport(
    @UserId private val defaultDeviceId: String,
    private val bytebotFlow: StateFlow<Bytebot.BytebotState>,
    private val userPrefs: UserPreferences,
    private val pushTokenProvider: PushTokenProvider
) : UserSupport {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "helpshift_support"
    }

    /**
     * Uses the main dispatcher because the Helpshift show calls launched here receive an Activity
     * and open UI.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Set before performInstall runs, so a second install call is ignored even if it passes a
     * different Application, and push calls do nothing until install.
     */
    private var installed = false
    private lateinit var application: Application
    private lateinit var cacheDir: File
    /**
     * Holds the last token sent to Helpshift, so a repeated identical token is not registered
     * twice.
     */
    private var registeredToken: String? = null
    /**
     * A set, so tagging the same value twice leaves one entry.
     */
    private val tags = mutableSetOf<String>()
    private var isPro = false
    private var gpuVendor = ""
    private var gpuModel = ""
    private var gpuDriver = ""
    private var purchases = ""
    private val deviceMap = mutableMapOf<String, String>()
    private val otherMap = mutableMapOf<String, String>()

    private val supportedLanguages = setOf(
        "en", "fr", "it", "de", "es", "pt", "ru", "zh", "zh-Hans", "zh-Hant", "ko", "ja", "fi"
    )

    private val usePushMessaging = true

    /**
     * If the channel has not been created yet, getNotificationChannel gives null and only the
     * app-wide setting decides.
     */
    private fun notificationsEnabled(): Boolean {
        val manager = NotificationManagerCompat.from(application)

        val channelBlocked =
            manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)?.importance == NotificationManager.IMPORTANCE_NONE

        return manager.areNotificationsEnabled() && !channelBlocked
    }

    /**
     * True only when push is on, the device runs API 33 or later, the rationale flag is still
     * false, and POST_NOTIFICATIONS is not granted.
     */
    private fun shouldRequestNotificationPermission(activity: Activity) = usePushMessaging
            && Build.VERSION.SDK_INT >= 33
            && !userPrefs.loadBool("KeyHelpshiftNotificationRationaleShown", false)
            && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED

    /**
     * IMPORTANCE_HIGH takes effect only the first time. Re-creating an existing channel id updates
     * its name but keeps the importance the user chose.
     */
    private fun createNotificationChannel() {
        val name = application.getString(R.string.concepts_support_notification_name)
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH
        )
        val manager = application.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }

    /**
     * enableContactUs and fullPrivacy both follow the Bytebot state. When it is enabled they give
     * "NEVER" and true, and otherwise "ALWAYS" and false.
     */
    internal suspend fun createUserData(): Map<String, Any> {
        val tagArray = tags.toTypedArray()
        val enableContactUs = if (bytebotFlow.value.enabled) "NEVER" else "ALWAYS"
        val fullPrivacy = bytebotFlow.value.enabled
        // Scans the cache folder on every call, so each screen open pays for the scan.
        val largeCacheFolder = cacheDir.findFirstLargeFolder()

        val customMetadata = mutableMapOf<String, Any?>()
        customMetadata.putAll(
            mapOf(
                "gpuVendor" to gpuVendor,
                "gpuModel" to gpuModel,
                "gpuDriver" to gpuDriver,
                "isPro" to isPro.toString(),
                "purchases" to purchases,
                "app_version" to "261091178",
                "largeCacheFolder" to largeCacheFolder
            )
        )
        // deviceMap and then otherMap are added last, so a key passed to log such as "isPro"
        // overwrites the fixed value above.
        customMetadata.putAll(deviceMap)
        customMetadata.putAll(otherMap)

        return mapOf(
            "tags" to tagArray,
            "enableContactUs" to enableContactUs,
            "fullPrivacy" to fullPrivacy,
            "customMetadata" to customMetadata
        )
    }

    /**
     * Turns the scan result into text: the found path, "None", or "Timed out".
     */
    private suspend fun File.findFirstLargeFolder(): String = withContext(Dispatchers.IO) {
        findFirstLargeFolderIn(this@findFirstLargeFolder).let { result ->
            when (result) {
                is LargeFolderResult.Found -> result.path
                LargeFolderResult.NotFound -> "None"
                LargeFolderResult.TimedOut -> "Timed out"
            }
        }
    }

    private fun launchConversation(activity: Activity) {
        with(CoroutineScopeExtensions) {
            scope.launchWithStackTrace {
                Helpshift.showConversation(activity, createUserData())
            }
        }
    }

    /**
     * The GPU values go into dedicated fields. The device id goes into otherMap under
     * "app_device_id", so a later log call with that key replaces it.
     */
    override fun initialise(info: HardwareInfo) {
        logGpu(info.gpuVendor, info.gpuModel, info.gpuDriver)
        log("app_device_id", defaultDeviceId)
    }

    override fun install(application: Application) {
        if (!installed) {
            this.application = application
            installed = true
            performInstall()
        }
    }

    override fun tag(tag: String) {
        tags.add(tag)
    }

    private fun logGpu(vendor: String, model: String, driver: String) {
        gpuVendor = vendor
        gpuModel = model
        gpuDriver = driver
    }

    /**
     * The "pro_user" tag follows the flag, so switching back to false removes a tag added earlier.
     */
    override fun logPro(isPro: Boolean) {
        this.isPro = isPro
        if (isPro) {
            tag("pro_user")
        } else {
            tags.remove("pro_user")
        }
    }

    override fun logProjectDrawingsCount(projectCount: Int, drawingCount: Int) {
        log("project_count", projectCount.toString())
        log("drawing_count", drawingCount.toString())
    }

    override fun log(key: String, value: String) {
        otherMap[key] = value
    }

    /**
     * Each call replaces all six keys, so only the latest device details are sent.
     */
    override fun logDevice(
        id: String,
        buildId: String,
        product: String,
        device: String,
        model: String,
        bootLoader: String
    ) {
        deviceMap["id"] = id
        deviceMap["buildId"] = buildId
        deviceMap["product"] = product
        deviceMap["device"] = device
        deviceMap["model"] = model
        deviceMap["bootLoader"] = bootLoader
    }

    override fun logPurchases(purchases: List<IAPPurchase>) {
        // Uses joinToString's default ", " separator. Two purchases give "a: 1, b: 2", and an
        // empty list gives "".
        this.purchases = purchases.joinToString { purchase -> "${purchase.sku}: ${purchase.orderId}" }
    }

    override fun login(userId: String) {
        val user = Collections.singletonMap("userId", userId)
        Helpshift.login(user)
    }

    override fun logOut() {
        Helpshift.logout()
    }

    /**
     * When a permission request is made, the conversation is not opened in this call.
     */
    override fun showConversation(activity: Activity) {
        if (activity is NotificationPermissionRequester && shouldRequestNotificationPermission(activity)) {
            activity.requestSupportNotificationPermission()
        } else {
            launchConversation(activity)
        }
    }

    /**
     * A null articleId opens the FAQ list, and otherwise it opens that single article. Both
     * receive the same user data.
     */
    override fun showFaq(activity: Activity, articleId: String?) {
        with(CoroutineScopeExtensions) {
            scope.launchWithStackTrace {
                val userData = createUserData()
                if (articleId == null) {
                    Helpshift.showFAQs(activity, userData)
                } else {
                    Helpshift.showSingleFAQ(activity, articleId, userData)
                }
            }
        }
    }

    /**
     * cacheDir is set first so createUserData works even if the SDK install throws. The channel is
     * created before install so the channel id passed in extras already exists.
     */
    private fun performInstall() {
        cacheDir = application.cacheDir

        if (usePushMessaging) createNotificationChannel()

        try {
            val extras = if (usePushMessaging) {
                mapOf(
                    "notificationIcon" to R.drawable.ic_launcher_monochrome,
                    "notificationChannelId" to NOTIFICATION_CHANNEL_ID
                )
            } else {
                emptyMap()
            }

            Helpshift.install(
                application,
                "YOUR_HELPSHIFT_PLATFORM_ID",
                "app.helpshift.example",
                extras
            )

            // Only push mode tracks unread messages, through the KeyHelpshiftNotification
            // preference.
            if (usePushMessaging) {
                Helpshift.setHelpshiftEventsListener(object : HelpshiftEventsListener {
                    override fun onEventOccurred(eventName: String, map: Map<String, Any>) {
                        when (eventName) {
                            "receivedUnreadMessageCount" -> updateNotificationFromUnreadCount(map)

                            "helpshiftSessionStarted", "helpshiftSessionEnded", "conversationStart" -> {
                                // Starting or ending a session, or starting a conversation, clears
                                // the unread flag.
                                userPrefs.saveBool("KeyHelpshiftNotification", false)
                            }

                            else -> {
                            }
                        }
                    }

                    override fun onUserAuthenticationFailure(reason: HelpshiftAuthenticationFailureReason) {}
                })

                // installed is already true at this point, so the guard in refreshPushRegistration
                // lets this call through.
                refreshPushRegistration()
            }

            // Skipped when install throws, so the SDK then keeps whatever language it uses by
            // default.
            setLanguage()
        } catch (e: HelpshiftInstallException) {
            // installed stays true after this failure, so later install calls do not retry.
            Timber.e(e, "invalid Helpshift install credentials")
        }
    }

    /**
     * The trimmed tag is tried first, then the bare language code. For example, zh-Hans-CN trims
     * to "zh-Hans" and matches. en-US is not trimmed, fails to match, and falls back to "en".
     * nl-NL matches neither and ends at the "en" default.
     */
    private fun setLanguage() {
        val locale = Locale.getDefault()
        val localeLanguageTrimmed = locale.toLanguageTagTrimmed()
        val deviceLanguage = locale.language

        val language = supportedLanguages.firstOrNull {
            it == localeLanguageTrimmed
        } ?: supportedLanguages.firstOrNull {
            it == deviceLanguage
        }

        Timber.d("setting language to $language (device language $localeLanguageTrimmed | $deviceLanguage)")

        Helpshift.setLanguage(language ?: "en")
    }

    /**
     * Drops the last subtag of a language tag that has more than one subtag,
     * so that it can be matched against [supportedLanguages].
     */
    private fun Locale.toLanguageTagTrimmed(): String {
        val toLanguageTag = toLanguageTag()
        val listOfHyphens = toLanguageTag.count { it == '-' }

        // A tag with one hyphen, such as "pt-BR", is kept as it is. "sr-Latn-RS" becomes
        // "sr-Latn".
        return if (listOfHyphens > 1) {
            toLanguageTag.substringBeforeLast('-')
        } else {
            toLanguageTag
        }
    }

    /**
     * Missing or mistyped entries default to count 0 and fromCache true, which changes nothing.
     * Any positive count sets the flag, but a zero count clears it only when fromCache is false.
     */
    private fun updateNotificationFromUnreadCount(map: Map<String, Any>) {
        val count = (map["count"] as? Int) ?: 0
        val fromCache = (map["fromCache"] as? Boolean) ?: true

        if (count > 0) userPrefs.saveBool("KeyHelpshiftNotification", true) else {
            if (!fromCache) userPrefs.saveBool("KeyHelpshiftNotification", false)
        }
    }

    /**
     * The token callback may run later, but it still compares against registeredToken first, so
     * only a changed token reaches Helpshift.
     */
    override fun refreshPushRegistration() {
        if (installed && usePushMessaging && notificationsEnabled()) {
            pushTokenProvider.fetchToken { token ->
                if (token != registeredToken) {
                    registeredToken = token
                    Helpshift.registerPushToken(token)
                }
            }
        }
    }

    /**
     * Does nothing before install or when push messaging is off.
     */
    override fun refreshUnreadMessageCount() {
        if (installed && usePushMessaging) {
            Helpshift.requestUnreadMessageCount(true)
        }
    }
}
