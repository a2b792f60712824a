/*
 * Works out this app's Bytebot license state from a silent sign-in and a remote license check, and
 * falls back to a stored copy when needed. A job on the Main dispatcher copies connectivity into
 * connectionAvailable. A collector in the activity's lifecycle scope reacts to each change of that
 * flow or of the start counter that onStart raises. When offline or before any start, it reads the
 * stored result; otherwise it signs in silently, queries the license service on the IO dispatcher
 * and stores any successful answer. Each outcome is logged and written to bytebotState, while
 * onShutdown stops only the connectivity copy.
 */
package com.dalvavel.concepts.di

import android.accounts.Account
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.dalvavel.concepts.analytics.Logs
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.utility.Connectivity
import com.google.api.services.bytebot.v1.ByteBot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import timber.log.Timber
import com.google.android.gms.tasks.OnCompleteListener
import dagger.hilt.internal.Preconditions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.TaskCompletionSource

class BytebotPlay(
    val activity: ComponentActivity,
    private val gson: Gson,
    val bytebotState: MutableStateFlow<Bytebot.BytebotState>,
    val userPrefs: UserPreferences,
    val analytics: Analytics,
    val logs: Logs,
    connectivity: Connectivity
) : Bytebot {

    /**
     * Preference key holding the last successful ByteBotResult as JSON; only saveLicense writes
     * it, and loadLicense reads it.
     */
    private val bytebotKey = "bytebotOffline"
    val OAUTH_SCOPE = "https://www.googleapis.com/auth/applicense.bytebot"
    val APP_NAME = "applications/concepts"

    /**
     * Starts as unavailable, so the first evaluation always uses the stored result until
     * connectivity emits.
     */
    val connectionAvailable = MutableStateFlow(Connectivity.ConnectionAvailability(false, null))

    /**
     * Each onStart adds one, so every start yields a new value that re-triggers the combine below;
     * the count itself is only checked against zero.
     */
    private val startEvents = MutableStateFlow(0)
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Copied into a local flow so onShutdown can stop following connectivity while the last known
     * value stays in place.
     */
    private var connectivityJob: Job? = coroutineScope.launch {
        connectivity.connectionAvailability.collect {
            connectionAvailable.update { _ -> it }
        }
    }

    init {
        activity.lifecycleScope.launch {
            combine(
                connectionAvailable,
                startEvents
            ) { available, starts -> available to starts }.collect { (available, starts) ->
                val eduResult: ByteBotResult =
                    if (!available.available || starts <= 0) {
                        loadLicense()
                    } else {
                        try {
                            val result: GoogleSignInAccount = silentSignIn()
                            saveLicense(
                                checkIfUserHasLicense(
                                    activity,
                                    result
                                )
                            )
                        } catch (e: Throwable) {
                            // A failed sign-in falls back to the stored result, while any other
                            // failure gives ByteBotResult(false) without touching storage.
                            if (e is SilentSignInException) {
                                loadLicense()
                            } else {
                                ByteBotResult(false)
                            }
                        }
                    }
                // Clears that one-off event only when the check or stored copy reports success.
                if (eduResult.success) {
                    userPrefs.clearOneOffEvent("KeyShowNewsletterSignup")
                }
                logs.log(
                    "edu result",
                    mapOf(
                        "isEdu" to eduResult.success.toString(),
                        "licensed" to eduResult.licensed.toString(),
                    )
                )
                Timber.d("eduResult: $eduResult")
                // Replaces the whole state with the latest result, whichever path produced it.
                bytebotState.update {
                    Bytebot.BytebotState(
                        eduResult.success,
                        eduResult.licensed
                    )
                }
            }
        }
    }

    suspend fun checkIfUserHasLicense(context: Context, account: GoogleSignInAccount): ByteBotResult =
        withContext(Dispatchers.IO) {
            val credential =
                GoogleAccountCredential.usingOAuth2(context, Collections.singleton(OAUTH_SCOPE))
            // Binds the OAuth credential to the silently signed-in account so the request runs as
            // that user.
            credential.selectedAccount = account.account

            val httpTransport = NetHttpTransport()
            val jsonFactory = GsonFactory.getDefaultInstance()

            val service = ByteBot.Builder(
                httpTransport, jsonFactory, credential
            )
                .setApplicationName(APP_NAME)
                .build()

            try {
                val licenseStatus = service.applications().getLicenseStatus(APP_NAME).execute()
                // A missing response or status becomes an empty string, which counts as failure
                // below.
                val status = licenseStatus?.status ?: ""
                analytics.logEvent(
                    AnalyticsEvent.BYTEBOT,
                    mapOf(
                        "name" to (licenseStatus?.name ?: ""),
                        "customerId" to (licenseStatus?.user?.customerId ?: ""),
                        "skuName" to (licenseStatus?.skuName ?: ""),
                        "isEducational" to (licenseStatus?.user?.isEducationalUser?.toString() ?: ""),
                        "status" to status
                    )
                )

                logs.log(
                    "bytebot status",
                    mapOf(
                        "status" to status,
                        "isEducationalUser" to (licenseStatus?.user?.isEducationalUser?.toString()
                            ?: "null"),
                        "skuName" to (licenseStatus?.skuName ?: "null"),
                    )
                )

                // A status of "ACTIVE" gives (true, true), any other non-empty status gives (true,
                // false), and an empty one gives (false, false).
                return@withContext ByteBotResult(status.isNotEmpty(), status == "ACTIVE")
            } catch (e: IOException) {
                // Network or HTTP I/O errors give a plain failure, and saveLicense then falls back
                // to the stored copy.
                return@withContext ByteBotResult(false)
            }
        }

    fun loadLicense(): ByteBotResult {
        // The empty default means nothing was stored; a blank value yields ByteBotResult(false)
        // without parsing.
        val offlineEdu = userPrefs.loadString(bytebotKey, "")
        logs.log("edu result", Collections.singletonMap("offline", offlineEdu))
        return if (offlineEdu.isNotBlank()) gson.fromJson(
            offlineEdu,
            ByteBotResult::class.java
        ) else ByteBotResult(false)
    }

    fun saveLicense(isEdu: ByteBotResult): ByteBotResult {
        // Only successful results overwrite the stored copy, so a failed online check can never
        // erase an earlier success.
        return if (isEdu.success) {
            userPrefs.saveString(bytebotKey, gson.toJson(isEdu))
            isEdu
        } else loadLicense()
    }

    /**
     * Thrown by silentSignIn when the sign-in task fails; the collector treats it as a reason to
     * use stored data.
     */
    class SilentSignInException(s: String) : Throwable("Not licenced. $s")

    private suspend fun silentSignIn(): GoogleSignInAccount = suspendCoroutine { continuation ->
        // The profile scope plus the app-license scope, through the public options builder.
        val signInOptions = GoogleSignInOptions.Builder()
            .requestProfile()
            .requestScopes(Scope(OAUTH_SCOPE))
            .build()

        // GoogleSignIn.getClient(...).silentSignIn() reuses a saved account whose options cover the
        // requested ones and that stays valid for at least five more minutes, answers status 4 at
        // once when no sign-in intent is possible, and otherwise queues a silent sign-in call.
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
        /**
         * The task's result is bridged into the suspended caller through the listener below, which
         * resumes the continuation exactly once.
         */
        val task = googleSignInClient.silentSignIn()
        // The listener is tied to the activity's lifecycle and is also called when the task is
        // already complete.
        task.addOnCompleteListener(
            activity,
            OnCompleteListener<GoogleSignInAccount> { completed ->
                if (completed.isSuccessful()) {
                    val account = completed.getResult()
                    // A successful task with no account is reported as an error that does not
                    // count as a sign-in failure, so the collector yields ByteBotResult(false).
                    if (account == null) {
                        continuation.resumeWithException(
                            IllegalStateException("Got null sign in account from silent sign in")
                        )
                    } else {
                        continuation.resume(account)
                    }
                } else {
                    // Wraps the task's error message, or an empty string when there is none, so
                    // the collector can tell sign-in failures apart.
                    continuation.resumeWithException(
                        SilentSignInException(completed.getException()?.message ?: "")
                    )
                }
            }
        )
    }

    override fun onShutdown() {
        // Cancels only the connectivity copy; the collector in the activity's lifecycle scope
        // keeps running on the last known connection value.
        connectivityJob?.cancel(null)
        connectivityJob = null
    }

    override fun onStart() {
        startEvents.update { it + 1 }
    }

    /**
     * licensed defaults to false, so ByteBotResult(false) means neither a reported status nor an
     * active license.
     */
    data class ByteBotResult(val success: Boolean, val licensed: Boolean = false)
}
