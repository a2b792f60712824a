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
import unnamed.AccountStore
import unnamed.ApiSettings
import unnamed.CompletionListenerEntry
import unnamed.DefaultHttpTransport
import unnamed.DefaultJsonFactory
import unnamed.ExceptionMapper
import unnamed.LifecycleFragments
import unnamed.LogHolder
import unnamed.OnTaskCompleteListener
import unnamed.PendingResultHolder
import unnamed.PendingSignInResult
import unnamed.Preconditions
import unnamed.ResultToTaskListener
import unnamed.SignInApis
import unnamed.SignInClient
import unnamed.SignInLogging
import unnamed.SignInResult
import unnamed.SilentSignInCall
import unnamed.TaskCallbackExecutors
import unnamed.TaskOnStopCallback
import unnamed.TaskSource

class BytebotPlay(
    val activity: ComponentActivity,
    private val gson: Gson,
    val bytebotState: MutableStateFlow<Bytebot.BytebotState>,
    val userPrefs: UserPreferences,
    val analytics: Analytics,
    val logs: Logs,
    connectivity: Connectivity
) : Bytebot {

    private val bytebotKey = "bytebotOffline"
    val OAUTH_SCOPE = "https://www.googleapis.com/auth/applicense.bytebot"
    val APP_NAME = "applications/concepts"

    /**
     * Starts as unavailable, so the first emission reads the cached license.
     */
    val connectionAvailable = MutableStateFlow(Connectivity.ConnectionAvailability(false, null))

    private val startEvents = MutableStateFlow(0)
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Tied to coroutineScope rather than the activity scope, so it runs until onShutdown cancels
     * it.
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
                            // Silent sign-in failures fall back to the cached result; any other
                            // error reports ByteBotResult(false) and leaves the cache untouched.
                            if (e is SilentSignInException) {
                                loadLicense()
                            } else {
                                ByteBotResult(false)
                            }
                        }
                    }
                // Any successful check, licensed or not, clears this one-off event.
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
                LogHolder.d("eduResult: $eduResult")
                bytebotState.update {
                    Bytebot.BytebotState(
                        eduResult.success,
                        eduResult.licensed
                    )
                }
            }
        }
    }

    /**
     * Runs on IO because execute() makes a blocking network call.
     */
    suspend fun checkIfUserHasLicense(context: Context, account: GoogleSignInAccount): ByteBotResult =
        withContext(Dispatchers.IO) {
            val credential =
                AccountStore.usingScopes(context, Collections.singleton(OAUTH_SCOPE))
            // accountInfo becomes null when account.v is null.
            credential.accountInfo = account.v?.let { Account(it, "com.google") }?.name

            val httpTransport = DefaultHttpTransport()
            val jsonFactory = DefaultJsonFactory(1)

            val service = ByteBot.Builder(
                httpTransport, jsonFactory, credential
            )
                .setApplicationName(APP_NAME)
                .build()

            try {
                val licenseStatus = service.applications().getLicenseStatus(APP_NAME).execute()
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

                // Any non-empty status counts as success, but licensed only when it is exactly
                // "ACTIVE"; "EXPIRED" gives (true, false), and a null response gives (false,
                // false).
                return@withContext ByteBotResult(status.isNotEmpty(), status == "ACTIVE")
            } catch (e: IOException) {
                // Only IOException is mapped to failure here; other exceptions reach the caller,
                // which also maps them to ByteBotResult(false).
                return@withContext ByteBotResult(false)
            }
        }

    fun loadLicense(): ByteBotResult {
        // A missing key yields the empty default, and a blank value gives ByteBotResult(false)
        // without parsing.
        val offlineEdu = userPrefs.loadString(bytebotKey, "")
        logs.log("edu result", Collections.singletonMap("offline", offlineEdu))
        return if (offlineEdu.isNotBlank()) gson.fromJson(
            offlineEdu,
            ByteBotResult::class.java
        ) else ByteBotResult(false)
    }

    /**
     * Only successful results are persisted; a failed check returns the last cached result, so a
     * transient failure never overwrites a stored license.
     */
    fun saveLicense(isEdu: ByteBotResult): ByteBotResult {
        return if (isEdu.success) {
            userPrefs.saveString(bytebotKey, gson.toJson(isEdu))
            isEdu
        } else loadLicense()
    }

    class SilentSignInException(s: String) : Throwable("Not licenced. $s")

    /**
     * The continuation is resumed exactly once, from the task completion listener below.
     */
    private suspend fun silentSignIn(): GoogleSignInAccount = suspendCoroutine { continuation ->
        val scopes = HashSet<Scope>()
        scopes.add(GoogleSignInOptions.E)
        scopes.add(Scope(1, OAUTH_SCOPE))
        /**
         * When both H and G are present, only H is kept.
         */
        if (scopes.contains(GoogleSignInOptions.H) && scopes.contains(GoogleSignInOptions.G)) {
            scopes.remove(GoogleSignInOptions.G)
        }
        val signInOptions = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            null,
            false,
            false,
            false,
            null,
            null,
            HashMap(),
            null
        )

        val mainLooper = activity.mainLooper
        Preconditions.notNull(mainLooper, "Looper must not be null.")
        val exceptionMapper = ExceptionMapper(11)
        val googleSignInClient = SignInClient(
            activity,
            activity,
            SignInApis.signInApi,
            signInOptions,
            ApiSettings(exceptionMapper, mainLooper)
        )

        val context = googleSignInClient.context
        val clientOptions =
            googleSignInClient.apiOptions as GoogleSignInOptions
        val isNullIntent = googleSignInClient.signInMode() == 3

        SignInLogging.logger.debug("silentSignIn()")
        SignInLogging.logger.debug("getEligibleSavedSignInResult()")
        Preconditions.checkNotNull(clientOptions)
        var savedSignInIsEligible: SignInResult? = null
        val optionsStore = AccountStore.getInstance(context)
        val savedSignInOptions =
            synchronized(optionsStore) { optionsStore.accountInfo as GoogleSignInOptions? }
        // a saved account is reused only when its options cover the requested ones
        if (savedSignInOptions != null && savedSignInOptions.v == clientOptions.v && !clientOptions.x &&
            (!clientOptions.w || (savedSignInOptions.w && clientOptions.z == savedSignInOptions.z)) &&
            HashSet(savedSignInOptions.u).containsAll(HashSet(clientOptions.u))
        ) {
            // Seconds since the epoch, compared in seconds below; with z = 10000 the saved account
            // is reused only while this is below 9700.
            val min = (System.currentTimeMillis() /
                    1000L)
            val accountStore = AccountStore.getInstance(context)
            val savedSignInAccount =
                synchronized(accountStore) { accountStore.savedAccount as GoogleSignInAccount? }
            if (savedSignInAccount != null) {
                // the saved account must stay valid for at least five more minutes
                if (min < savedSignInAccount.z - 300L) savedSignInIsEligible =
                    SignInResult(savedSignInAccount, Status.x)
            }

        }

        /**
         * Three outcomes: a saved result delivered at once, an immediate status-4 result when the
         * sign-in mode is 3, or a queued silent sign-in call.
         */
        val result: PendingResultHolder = if (savedSignInIsEligible != null) {
            SignInLogging.logger.debug("Eligible saved sign in result found")
            val pendingResult = PendingSignInResult(googleSignInClient.apiClient, 1)
            pendingResult.l(savedSignInIsEligible)
            PendingResultHolder(pendingResult)
        } else if (isNullIntent) {
            val status = Status(4, null, null, null)
            val pendingResult = PendingSignInResult(googleSignInClient.apiClient, 1)
            pendingResult.l(SignInResult(null, status))
            PendingResultHolder(pendingResult)
        } else {
            SignInLogging.logger.debug("trySilentSignIn()")
            val silentSignInCall = SilentSignInCall(
                googleSignInClient.apiClient,
                context,
                clientOptions
            )
            googleSignInClient.apiClient.apiManager.enqueue(0, silentSignInCall)
            PendingResultHolder(silentSignInCall)
        }

        val taskSource = TaskSource<GoogleSignInAccount>()
        val listener = ResultToTaskListener(
            result,
            taskSource,
            SignInClient.resultConverter
        )
        result.pendingResult.h(listener)
        val task = taskSource.task
        val entry = CompletionListenerEntry(
            TaskCallbackExecutors.mainThread,
            OnTaskCompleteListener<GoogleSignInAccount> { completed ->
                if (completed.isSuccessful()) {
                    val account = completed.getResult()
                    if (account == null) {
                        // A null account is not a SilentSignInException, so the caller reports
                        // ByteBotResult(false) instead of falling back to the cache.
                        continuation.resumeWithException(
                            IllegalStateException("Got null sign in account from silent sign in")
                        )
                    } else {
                        continuation.resume(account)
                    }
                } else {
                    // The message is empty when the task carries no exception or the exception has
                    // no message.
                    continuation.resumeWithException(
                        SilentSignInException(completed.getException()?.message ?: "")
                    )
                }
            }
        )
        task.listenerQueue.add(entry)
        // ties the completion listener to the activity's lifecycle
        val fragment = LifecycleFragments.forActivity(activity)
        /**
         * Reuses the callback already registered on the fragment, so repeated sign-ins share one
         * instead of adding another.
         */
        val stopCallback = synchronized(fragment) {
            fragment.findCallback("TaskOnStopCallback", TaskOnStopCallback::class.java) as TaskOnStopCallback?
                ?: TaskOnStopCallback(fragment)
        }
        val listeners = stopCallback.listeners
        /**
         * Held weakly so the lifecycle callback does not keep the entry and its continuation
         * alive.
         */
        synchronized(listeners) {
            listeners.add(
                WeakReference(
                    entry
                )
            )
        }
        /**
         * The saved-result and mode-3 paths set their result before the listener is attached, so
         * the task can already be complete here; this delivers that result to the entry just
         * queued.
         */
        task.flushIfComplete()
    }

    override fun onShutdown() {
        connectivityJob?.cancel(null)
        connectivityJob = null
    }

    override fun onStart() {
        // Incrementing gives the StateFlow a new value each time, so every start re-runs the
        // combine below and triggers a fresh sign-in attempt.
        startEvents.update { it + 1 }
    }

    /**
     * licensed defaults to false, so a failure result needs only success.
     */
    data class ByteBotResult(val success: Boolean, val licensed: Boolean = false)
}
