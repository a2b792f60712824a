/*
 * Opens a connection to the Play Install Referrer service, reads the referrer string and its two
 * timestamps, and sends them both to analytics and to the caller's callback. The client is created
 * in connectToReferrer and stored in a lateinit field, so shutdown relies on connectToReferrer
 * having run first. Otherwise the uninitialized-property exception is caught and ignored.
 */
package com.dalvavel.concepts

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.utility.toParamMap

import timber.log.Timber

class InstallReferrer(
    private val context: Context,
    private val analytics: Analytics
) {

    private lateinit var referrerClient: InstallReferrerClient

    /**
     * The assignment callback runs only on an OK response with no exception along the way. Other
     * outcomes leave it uncalled.
     */
    fun connectToReferrer(assignment: (String) -> Unit) {
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrer: String = response.installReferrer
                            val referrerClickTime = response.referrerClickTimestampSeconds
                            val appInstallTime = response.installBeginTimestampSeconds
                            // If the referrer string cannot be parsed into parameters, the failure
                            // is logged and an empty map is used, so the timestamps are still
                            // logged and passed on.
                            val referrerMap: MutableMap<String, String> = try {
                                referrer.toParamMap().toMutableMap()
                            } catch (e: Throwable) {
                                Timber.e(Exception("Install Referrer"), "Referrer string: $referrer")
                                LinkedHashMap()
                            }

                            referrerMap["referrerClickTimestampSeconds"] = referrerClickTime.toString()
                            referrerMap["installBeginTimestampSeconds"] = appInstallTime.toString()

                            analytics.logEvent(AnalyticsEvent.PLAY_REFERRER, referrerMap)
                            // Entries are joined with the default ", " separator and the whole
                            // string, values included, is lowercased, for example "utm_source=x,
                            // referrerclicktimestampseconds=12, installbegintimestampseconds=15".
                            assignment(referrerMap.entries.joinToString { "${it.key}=${it.value}" }.lowercase())

                            // The connection is closed here only on success. If an exception is
                            // thrown earlier, it stays open until shutdown is called.
                            referrerClient.endConnection()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    else -> {
                        // Connection couldn't be established.
                    }
                }
            }

            // Disconnection is ignored, and no reconnect is attempted.
            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    fun shutdown() { try { referrerClient.endConnection() } catch (_: Exception) {} }
}
