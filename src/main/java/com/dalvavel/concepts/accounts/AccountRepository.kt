/*
 * Keeps the app's view of the cloud account and signs the user in automatically from cached
 * credentials. The controller's state and properties are copied into state flows. These are mapped
 * into simpler account, license and newsletter flows, and combined with the questionnaire state
 * and the automatic sign-in outcome into one engine state. Automatic sign-in picks a path from the
 * cached authentication method. It then either records an outcome in automaticSignInFlow or sets
 * silentSignInPending, and falls back to a public sign-in whenever it was not signed in. When
 * enabled is false, no listener is registered and the flows start from empty state and properties.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.appleReAuth
import com.dalvavel.concepts.accounts.model.appleSignIn
import com.dalvavel.concepts.accounts.model.connectSocial
import com.dalvavel.concepts.accounts.model.emailSignIn
import com.dalvavel.concepts.accounts.model.setProfileImageURL
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudNetworkState
import com.dalvavel.concepts.core.Cloud.CloudReceiptController
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.google.restore.RestoreCredentialStore
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber
import com.dalvavel.concepts.accounts.model.googleSignIn
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import java.util.Collections
import kotlinx.coroutines.sync.withLock
import com.dalvavel.concepts.core.Cloud.CloudErrorCode
import com.dalvavel.concepts.utility.isOneOf
import kotlinx.coroutines.flow.distinctUntilChanged
import com.dalvavel.concepts.accounts.model.EmailResponse
import com.dalvavel.concepts.accounts.model.GetLoginMethodResponse
import com.dalvavel.concepts.accounts.model.getLoginMethod
import com.dalvavel.concepts.accounts.model.upsertAndReturnAppleAuth
import com.dalvavel.concepts.apple.AppleAuthInterface
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.google.AuthenticationFailedCancelled
import com.dalvavel.concepts.google.AuthenticationFailedNoActivity
import com.dalvavel.concepts.google.AuthenticationFailedNoGoogleAccountsException
import com.dalvavel.concepts.accounts.model.setEmail
import com.dalvavel.concepts.utility.StringValidation
import kotlinx.coroutines.flow.update
import com.dalvavel.concepts.accounts.model.appleSignUp
import com.dalvavel.concepts.accounts.model.changePassword
import com.dalvavel.concepts.accounts.model.deleteAccount
import com.dalvavel.concepts.accounts.model.disconnectSocial
import com.dalvavel.concepts.accounts.model.emailSignUp
import com.dalvavel.concepts.accounts.model.googleSignUp
import com.dalvavel.concepts.accounts.model.setName
import com.dalvavel.concepts.accounts.model.resendConfirmationEmail
import com.dalvavel.concepts.accounts.model.resetPassword
import com.dalvavel.concepts.accounts.model.validatePlayStoreReceipt
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseStatus
import com.dalvavel.concepts.core.Cloud.CloudAccountState
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.store.findSubscriptionReceipt
import kotlinx.coroutines.MainScope
import com.dalvavel.concepts.accounts.model.setReceiveEmailMarketing
import com.dalvavel.concepts.accounts.model.setUserQuestionnaire
import com.dalvavel.concepts.accounts.model.signOut
import com.dalvavel.concepts.google.errorCode

/**
 * Registers itself as a CloudAccountListener in init, but only when enabled is true, so a disabled
 * repository never receives controller callbacks.
 */
class AccountRepository(
    private val accountController: CloudAccountController,
    private val receiptController: CloudReceiptController,
    private val userSupport: UserSupport,
    private val cachedCredentials: CachedCredentials,
    private var googleAuthManager: GoogleAuthManager? = null,
    private val analytics: Analytics,
    private val restoreCredentialStore: RestoreCredentialStore,
    private val restoreCredentialMarkers: RestoreCredentialInstallMarkers,
    private val restoreKeyApi: RestoreKeyApi,
    private val deviceId: String,
    private val enabled: Boolean
) : CloudAccountListener {

    sealed class Event {
        data object UserWasSignedOut : Event()
    }

    private var inGoogleSignInFlow = false
    private var iaps: IAPResults? = null
    /**
     * Set before the creation coroutine starts and cleared only in forgetRestoreKey, so it stays
     * true even when creation fails.
     */
    private var restoreKeyAttempted = false
    /**
     * When true, cacheCredentials saves a RestoreKey record whatever authenticationMethod reports;
     * forgetRestoreKey clears it.
     */
    private var signedInWithRestoreKey = false
    /**
     * Last id and email pushed to support, so logToSupport calls login only when one of them
     * changes.
     */
    private var currentEmail: String? = null
    private var currentId: String? = null
    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling its siblings, and all
     * children run on the Main dispatcher.
     */
    private val accountScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val signInMutex = Mutex()
    private val events = MutableEventFlow<Event>()

    // Outcome of the automatic sign-in attempt. Starts [AutomaticSignIn.NotAttempted].
    private val automaticSignInFlow = MutableStateFlow<AutomaticSignIn>(AutomaticSignIn.NotAttempted)
    private var networkAvailable: Boolean = false
    private var signedIn = false
    /**
     * Set when automatic sign-in could not run because the network was not online, or when its
     * outcome was Deferred.
     */
    private var silentSignInPending = false

    /**
     * When disabled, this starts from emptyCloudProperties() rather than the controller's values,
     * and nothing else in this class updates it.
     */
    private val propertiesFlow =
        MutableStateFlow(
            if (enabled) accountController.properties() else emptyCloudProperties()
        )

    private val stateFlow = MutableStateFlow(
        if (enabled) accountController.state() else emptyCloudState()
    )

    /**
     * Computed once from the starting state; autoSignInLocked sets it back to false whenever it
     * finds the network not online.
     */
    private var wasReadyForSignIn = stateFlow.value.readyForSignIn()

    /**
     * The same signed-in state can map differently depending on the network. For example,
     * SignedOutInactive gives SigningIn while Connecting but Offline once Online, and Offline
     * network always gives Offline regardless of sign-in state.
     */
    val accountStateFlow: Flow<UserAccountStatus> by lazy { AccountStateFlow(stateFlow) }

    val licenseSourceFlow by lazy {
        propertiesFlow.map { it.licenseSource }
    }

    val licenseTierFlow by lazy {
        propertiesFlow.map { it.licenseTier }
    }

    /**
     * Emits the controller's current newsletter status, read directly at collection time, then
     * false each time a UserWasSignedOut event arrives.
     */
    private val signedUpToNewsletterFlow by lazy {
        eventsFlow.filterIsInstance<Event.UserWasSignedOut>().map {
            false
        }.onStart {
            emit(accountController.properties().receiveEmailMarketing)
        }
    }

    val questionnaireStateFlow by lazy { propertiesFlow.map { questionnaireState() } }

    val eventsFlow: Flow<Event> = events.flow

    /**
     * Emits a new EngineAccountState whenever any of the four sources emits, but only after every
     * source has produced at least one value.
     */
    @OptIn(FlowPreview::class)
    val engineStateFlow: Flow<EngineAccountState> = combine(
        propertiesFlow,
        questionnaireStateFlow,
        stateFlow,
        automaticSignInFlow
    ) { properties, questionnaire, state, automaticSignIn ->
        EngineAccountState(properties, state, questionnaire, automaticSignIn)
    }.debounce { 0L }

    val emailSignupState: Flow<NewsletterSignUpState> = SignedUpToNewsletterFlowMap(engineStateFlow)

    init {
        if (enabled) {
            accountController.addListener(this)
        }
    }

    /**
     * The profile image is set only after a successful connect and only when a URL is given, and
     * the result is true exactly when connectSocial returned no error.
     */
    private suspend fun accountConnectedToGoogle(socialId: String, imageUrl: String?): Boolean {
        val error = accountController.connectSocial(socialId, UserIdentifierType.Google, "")
        if (error == null) {
            // Use the Google account's image as the profile image.
            if (imageUrl != null) {
                accountController.setProfileImageURL(imageUrl)
            }
        }
        return error == null
    }

    /**
     * A null error means the existing account was re-authenticated. Any error becomes a
     * non-retryable failure carrying the error's code value.
     */
    private suspend fun appleReauth(token: String, userId: String): AppleSignInResult {
        val error = accountController.appleReAuth(token, userId)
        Timber.d("appleReauth error:$error")
        return if (error == null) {
            AppleSignInResult.SignedInExisting
        } else {
            AppleSignInResult.SignInFailed(
                AccountError(
                    R.string.error_apple_signin_failed,
                    error.code.value,
                    isWarning = false
                )
            )
        }
    }

    /**
     * Every outcome except SignedIn ends with a public sign-in. Rejected may first forget the
     * cached credentials, and Deferred leaves automaticSignInFlow unchanged, so it still reports
     * its earlier value.
     */
    private suspend fun applyAutoSignInOutcome(outcome: AutoSignInOutcome) {
        when (outcome) {
            AutoSignInOutcome.SignedIn -> {
                // Nothing to do.
            }

            AutoSignInOutcome.NoCredentials -> {
                automaticSignInFlow.value = AutomaticSignIn.NoCredentials
                accountController.publicSignin()
            }

            is AutoSignInOutcome.Rejected -> {
                if (outcome.forgetCredentials) {
                    forgetCachedCredentials()
                }
                automaticSignInFlow.value = AutomaticSignIn.Rejected
                accountController.publicSignin()
            }

            AutoSignInOutcome.Deferred -> {
                // Flag the deferred first sign-in so it can be issued later.
                silentSignInPending = true
                accountController.publicSignin()
            }
        }
    }

    /**
     * Picks a sign-in path from the cached authentication method. For example, cached Concepts
     * credentials call emailSignIn with the stored user id and password, and the resulting error
     * is turned into an outcome for the Concepts identifier type. A null method means nothing is
     * cached, so the restore-key path for a fresh install is tried instead.
     */
    private suspend fun autoSignInLocked() {
        Timber.d("autoSignIn")
        // Connecting also counts as not online. The method then returns before reading any
        // credentials, so neither automaticSignInFlow nor a public sign-in is touched.
        if (accountController.state().networkState != CloudNetworkState.Online) {
            Timber.d("autoSignIn...pending")
            wasReadyForSignIn = false
            silentSignInPending = true
            // Not reporting automatic signin result yet
            return
        }
        val outcome: AutoSignInOutcome = when (val auth = cachedCredentials.authenticationMethod) {
            is CachedCredentials.Authentication.Apple -> {
                val error = accountController.appleSignIn(auth.token, auth.userId)
                toAutoSignInOutcome(error, UserIdentifierType.Apple)
            }

            is CachedCredentials.Authentication.Concepts -> {
                val error = accountController.emailSignIn(auth.userId, auth.password)
                toAutoSignInOutcome(error, UserIdentifierType.Concepts)
            }

            is CachedCredentials.Authentication.Google -> googleAutoSignIn(auth)
            is CachedCredentials.Authentication.RestoreKey -> restoreKeySignIn()
            null -> restoreKeySignInOnFreshInstall()
        }
        applyAutoSignInOutcome(outcome)
    }

    /**
     * Why a restore-key sign-in attempt didn't complete: the reason tag for
     * analytics and logs, and the [outcome] it maps to.
     */
    class RestoreKeyFailure(val reason: String, val outcome: AutoSignInOutcome)

    private fun cacheCredentials(properties: CloudAccountProperties) {
        // Nothing is saved unless the controller reports a signed-in state, so a stale callback
        // cannot overwrite the cache.
        if (!accountController.state().isSignedIn) {
            return
        }
        if (signedInWithRestoreKey) {
            // Null fields are saved as empty strings through orEmpty, so a missing accountID still
            // yields a record.
            cachedCredentials.save(
                CachedCredentials.Authentication.RestoreKey(
                    properties.accountID.orEmpty()
                )
            )
            return
        }
        when (properties.authenticationMethod) {
            UserIdentifierType.Concepts -> {
                // While an email change is pending, save is skipped and the earlier cached record
                // is left as it was.
                if (!properties.emailChangePending) {
                    cachedCredentials.save(
                        CachedCredentials.Authentication.Concepts(
                            properties.email.orEmpty(),
                            properties.conceptsPassword.orEmpty()
                        )
                    )
                }
            }
            UserIdentifierType.Google -> cachedCredentials.save(
                CachedCredentials.Authentication.Google(
                    properties.googleUserID.orEmpty()
                )
            )
            UserIdentifierType.Apple -> cachedCredentials.save(
                CachedCredentials.Authentication.Apple(
                    properties.appleAuthToken.orEmpty(),
                    properties.appleUserID.orEmpty()
                )
            )
            UserIdentifierType.Facebook, UserIdentifierType.None -> {
                // nothing is cached for these sign-in methods
            }
        }
    }

    private fun ensureRestoreKeyAfterSignIn(properties: CloudAccountProperties) {
        if (shouldAttemptRestoreKey(properties)) {
            // The flag is set on the calling thread before launch rather than once creation
            // succeeds.
            restoreKeyAttempted = true
            with(CoroutineScopeExtensions) {
                accountScope.launchWithStackTrace {
                    // Holding signInMutex keeps creation from overlapping other work that locks
                    // the same mutex.
                    signInMutex.withLock {
                        createRestoreKey()
                    }
                }
            }
        }
    }

    private suspend fun createRestoreKey() {
        Timber.i("createRestoreKey")
        // Each step returns early on failure, so register runs only after options and a created
        // credential both exist.
        val options = when (val result = restoreKeyApi.registerOptions()) {
            is RestoreKeyApi.RegisterOptionsResult.Options -> result.json
            is RestoreKeyApi.RegisterOptionsResult.Error ->
                return restoreKeyCreateFailed(
                    "registerOptions",
                    AccountsApiException(
                        "restoreKeyRegisterOptions",
                        "${result.error.code}: ${result.error.message}"
                    )
                )
        }
        val attestationJson = when (val result = restoreCredentialStore.create(options)) {
            is RestoreCredentialStore.CreateResult.Created -> result
            is RestoreCredentialStore.CreateResult.Unavailable ->
                return Timber.d("createRestoreKey: ${result.reason}")
            is RestoreCredentialStore.CreateResult.Failed ->
                return restoreKeyCreateFailed("create", result.cause)
        }
        // A null result from register means success; only then is the key marked as registered and
        // the event logged.
        val registerError = restoreKeyApi.register(attestationJson.attestationJson, deviceId)
        if (registerError == null) {
            restoreCredentialMarkers.setKeyRegistered(true)
            analytics.logEvent(
                AnalyticsEvent.RESTORE_KEY_CREATED,
                Collections.singletonMap(
                    "transferType",
                    if (attestationJson.cloudBacked) "Cloud" else "Device-to-Device"
                )
            )
        } else {
            restoreKeyCreateFailed(
                "register",
                AccountsApiException(
                    "restoreKeyRegister",
                    "${registerError.code}: ${registerError.message}"
                )
            )
        }
    }

    private suspend fun forgetCachedCredentials() {
        // The method is read before clearCredentials, because clearing first would lose which
        // cleanup to run.
        when (cachedCredentials.authenticationMethod) {
            is CachedCredentials.Authentication.Google -> googleAuthManager?.signOut()
            is CachedCredentials.Authentication.RestoreKey -> forgetRestoreKey()
            else -> {}
        }
        cachedCredentials.clearCredentials()
    }

    private suspend fun forgetRestoreKey() {
        Timber.d("forgetRestoreKey")
        // The store is cleared only when the API is available, but the markers and both flags
        // below are reset in every case.
        if (restoreKeyApi.isAvailable()) {
            restoreCredentialStore.clear()
        }
        restoreCredentialMarkers.setKeyRegistered(false)
        // The restore is recorded as attempted, and restoreKeyAttempted is reset so that a later
        // sign-in can create a new key.
        restoreCredentialMarkers.setRestoreAttempted(true)
        restoreKeyAttempted = false
        signedInWithRestoreKey = false
    }

    private suspend fun googleAutoSignIn(
        cached: CachedCredentials.Authentication.Google
    ): AutoSignInOutcome {
        // With no auth manager, the outcome is Rejected(false) without any refresh attempt.
        val refresh = googleAuthManager?.refreshAuthentication() ?: run {
            Timber.w("autoSignIn: Google rejected, no google auth manager")
            return AutoSignInOutcome.Rejected(false)
        }
        // A failed refresh is mapped through toRefreshOutcome using its exception, which may be
        // null.
        val result = refresh.getOrNull() ?: return toRefreshOutcome(refresh.exceptionOrNull())
        // A refreshed credential for a different Google user is rejected, so the cached account is
        // never signed in with another user's token.
        if (result.googleId != cached.userId) {
            Timber.w("autoSignIn: Google rejected, credential is for another account")
            return AutoSignInOutcome.Rejected(false)
        }
        return toAutoSignInOutcome(
            accountController.googleSignIn(result.idToken),
            UserIdentifierType.Google
        )
    }

    private fun logToSupport(
        properties: CloudAccountProperties,
        account: UserAccount?
    ) {
        // Null id or email become empty strings before comparing. Because currentId starts null,
        // the first call always differs (null vs "") and always logs in.
        val id = properties.accountID ?: ""
        val email = account?.email ?: ""
        if (currentId != id || currentEmail != email) {
            currentId = id
            currentEmail = email

            userSupport.login(id)
            userSupport.log("userEmail", email)
        }

        // This overload runs on every call, whether or not the id or email changed.
        HelpShiftLoggingKt.logToSupport(properties, userSupport)
    }

    private suspend fun googleSignIn(idToken: String): GoogleSignInResult {
        // The top-level helper returns null on success or the server error.
        val error = accountController.googleSignIn(idToken)
        Timber.d("...googleSignin: error $error")
        return when {
            // Any error is mapped to a UI string resource; the result never tells a new account
            // from an existing one.
            error == null -> GoogleSignInResult.SignedInExisting
            else -> GoogleSignInResult.SignInFailed(errorStringCode = error.code.toUIError().stringRes)
        }
    }

    /**
     * True only for rejected credentials, an unconfirmed account or a gRPC authentication failure.
     */
    private fun isBreadcrumbOnlyRejection(code: CloudErrorCode): Boolean =
        code.isOneOf(
            listOf(
                CloudErrorCode.AccountCredentialsInvalid,
                CloudErrorCode.AccountNotConfirmed,
                CloudErrorCode.GRPCAuthenticationFailure
            )
        )

    /**
     * Offline, backgrounded or connection-level failures; restoreKeyErrorOutcome turns these into
     * Deferred instead of a rejection.
     */
    private fun isTransient(code: CloudErrorCode): Boolean =
        code.isOneOf(
            listOf(
                CloudErrorCode.NetworkStateOffline,
                CloudErrorCode.AppStateBackground,
                CloudErrorCode.GRPCConnectionUnavailable,
                CloudErrorCode.GRPCFailure,
                CloudErrorCode.GRPCUnknownFailure
            )
        )

    /**
     * Signs back in with Google when the silent Google credential belongs to
     * [googleId]; otherwise the session stays on the restore key.
     */
    private suspend fun rebindGoogle(googleId: String) {
        // A null manager, a failed refresh and a null result all end here as no credential.
        val credential = googleAuthManager?.refreshAuthentication()?.getOrNull()
        if (credential == null) {
            Timber.d("rebindGoogle: no silent google credential, staying on the restore key")
            return
        }

        // Comparing ids keeps a different Google account from replacing the restore-key session.
        if (credential.googleId != googleId) {
            // A different Google account answered the silent path, so it is not bound here.
            Timber.d("rebindGoogle: another google account answered, staying on the restore key")
            return
        }

        // Cleared before signing in with Google and set again if that sign-in fails, so the flag
        // always matches the active session.
        signedInWithRestoreKey = false
        when (googleSignIn(credential.idToken)) {
            is GoogleSignInResult.SignedInExisting -> Timber.i("rebindGoogle: back on google")
            else -> signedInWithRestoreKey = true // Google sign-in failed, so the restore-key session stays
        }
    }

    /**
     * After a restore-key sign-in, moves the session back to Google when the
     * account has a linked Google user id.
     */
    private suspend fun rebindGoogleAfterRestoreSignIn() {
        // No linked Google id means the session simply stays on the restore key.
        val googleId = accountController.properties().googleUserID ?: return
        // A blank id is treated like a missing one.
        if (googleId.isNotBlank()) {
            rebindGoogle(googleId)
        }
    }

    private fun restoreKeyCreateFailed(reason: String, error: Throwable) {
        Timber.e(error, "createRestoreKey failed at $reason")
        analytics.logEvent(
            AnalyticsEvent.RESTORE_KEY_CREATE_FAILED,
            mapOf("reason" to reason)
        )
    }

    /**
     * The [restoreKeySignIn] outcome for a server error: a transient error leaves
     * sign-in [AutoSignInOutcome.Deferred], anything else is a rejection.
     */
    private fun restoreKeyErrorOutcome(code: CloudErrorCode): AutoSignInOutcome =
        if (isTransient(code)) AutoSignInOutcome.Deferred else AutoSignInOutcome.Rejected(false)

    /**
     * When the API is unavailable, it rejects without logging, analytics or touching
     * signedInWithRestoreKey.
     */
    private suspend fun restoreKeySignIn(): AutoSignInOutcome {
        if (restoreKeyApi.isAvailable()) {
            return restoreKeySignInAvailable()
        }
        return AutoSignInOutcome.Rejected(false)
    }

    /**
     * Runs the restore-key sign-in once per install. Anything short of a completed
     * sign-in reports [AutoSignInOutcome.NoCredentials].
     */
    private suspend fun restoreKeySignInOnFreshInstall(): AutoSignInOutcome {
        // Cheap gates first. If restoreAttempted is already true, it returns NoCredentials without
        // any API call.
        val restoreKeyViable = restoreKeyApi.isAvailable() &&
                restoreCredentialStore.isSupported() &&
                !restoreCredentialMarkers.restoreAttempted
        if (!restoreKeyViable) return AutoSignInOutcome.NoCredentials

        // Marked before the attempt, so it runs only once per install.
        restoreCredentialMarkers.restoreAttempted = true
        // Deferred and both Rejected outcomes collapse to NoCredentials, so a fresh install sees
        // only success or no credentials.
        return when (restoreKeySignIn()) {
            AutoSignInOutcome.SignedIn -> AutoSignInOutcome.SignedIn
            else -> AutoSignInOutcome.NoCredentials
        }
    }

    /**
     * True when the restore-key sign-in should be attempted: the account uses one of
     * the listed sign-in methods or is signed in with the restore key, no attempt was
     * made yet, the restore key is supported here and no key is registered on this device.
     */
    private fun shouldAttemptRestoreKey(properties: CloudAccountProperties): Boolean {
        // An account whose method is outside the list still qualifies while signedInWithRestoreKey
        // is true.
        val attemptable = properties.authenticationMethod.isOneOf(
            listOf(UserIdentifierType.Concepts, UserIdentifierType.Google, UserIdentifierType.Apple)
        ) || signedInWithRestoreKey
        return attemptable &&
                !restoreKeyAttempted &&
                restoreKeyApi.isAvailable() &&
                restoreCredentialStore.isSupported() &&
                !restoreCredentialMarkers.keyRegistered
    }

    /**
     * Fetches the sign-in options, reads the stored restore credential and signs in
     * with it. On success it tries to move back to Google
     * ([rebindGoogleAfterRestoreSignIn]); on failure it logs the reason and returns
     * the failure's outcome.
     */
    private suspend fun restoreKeySignInAvailable(): AutoSignInOutcome {
        Timber.i("restoreKeySignIn")
        analytics.logEvent(AnalyticsEvent.RESTORE_KEY_SIGN_IN_ATTEMPTED)

        // A null failure means every step succeeded; each failure branch carries its own reason
        // tag and outcome.
        val failure = when (val options = restoreKeyApi.signInOptions()) {
            is RestoreKeyApi.SignInOptionsResult.Error -> restoreKeySignInError(
                "signInOptions", AccountsApiException("restoreKeySignInOptions", "${options.error.code}: ${options.error.message}"),
                restoreKeyErrorOutcome(options.error.code),
            )

            is RestoreKeyApi.SignInOptionsResult.Options -> when (val credential = restoreCredentialStore.get(options.json)) {
                is RestoreCredentialStore.GetResult.None -> RestoreKeyFailure("noKey", AutoSignInOutcome.Rejected(true))
                is RestoreCredentialStore.GetResult.Unavailable -> RestoreKeyFailure(
                    "unavailable",
                    AutoSignInOutcome.Rejected(false),
                )
                is RestoreCredentialStore.GetResult.Failed -> restoreKeySignInError("get", credential.cause, AutoSignInOutcome.Deferred)
                is RestoreCredentialStore.GetResult.Found -> {
                    // Set before the server confirms; cleared below if the sign-in fails.
                    signedInWithRestoreKey = true
                    // The stored assertion is sent to the server; only SignedIn leaves failure
                    // null.
                    when (val result = restoreKeyApi.signIn(credential.assertionJson)) {
                        is RestoreKeyApi.SignInResult.SignedIn -> null

                        is RestoreKeyApi.SignInResult.Rejected -> RestoreKeyFailure("rejected", AutoSignInOutcome.Rejected(true))

                        is RestoreKeyApi.SignInResult.Error -> restoreKeySignInError(
                            "signIn", AccountsApiException("restoreKeySignIn", "${result.error.code}: ${result.error.message}"),
                            restoreKeyErrorOutcome(result.error.code),
                        )
                    }
                }
            }
        }

        // Analytics and logs use the same reason tag as the failing step, e.g. "signInOptions" or
        // "rejected".
        return when (val sign = failure) {
            null -> {
                Timber.i("restoreKeySignIn: signed in")
                analytics.logEvent(AnalyticsEvent.RESTORE_KEY_SIGN_IN_SUCCEEDED)
                // The rebind runs before SignedIn is returned, and its own failure does not change
                // that outcome.
                rebindGoogleAfterRestoreSignIn()
                AutoSignInOutcome.SignedIn
            }

            else -> {
                Timber.i("restoreKeySignIn: ${sign.reason}")
                // Clears the flag set in the Found branch; for failures before that branch, it
                // stays false.
                signedInWithRestoreKey = false
                analytics.logEvent(AnalyticsEvent.RESTORE_KEY_SIGN_IN_FAILED, mapOf("reason" to sign.reason))
                sign.outcome
            }
        }
    }

    /** Logs a failed restore-key sign-in step and tags it with [reason] and [outcome]. */
    private fun restoreKeySignInError(
        reason: String,
        error: Throwable,
        outcome: AutoSignInOutcome,
    ): RestoreKeyFailure {
        // The stack trace is logged with the step name; the caller decides the outcome.
        Timber.e(error, "restoreKeySignIn failed at $reason")
        return RestoreKeyFailure(reason, outcome)
    }



    /**
     * A null token signs out and gives false. Otherwise only a googleSignIn result of
     * SignedInExisting counts as success, so a new-account or redirect result also gives false.
     */
    private suspend fun signInWithGoogleToken(token: String?): Boolean {
        if (token == null) {
            signOut()
            return false
        }
        return googleSignIn(token) is GoogleSignInResult.SignedInExisting
    }

    private suspend fun signedInWithGoogle(
        token: String,
        code: String,
        email: String,
        name: String,
        profileImageUrl: String?,
    ): GoogleSignInResult {
        inGoogleSignInFlow = false
        // Both lookups always run, the Google one keyed by the code and the Concepts one by the
        // token. A null method means that lookup gave no answer.
        var loginMethod = accountController.getLoginMethod(UserIdentifierType.Google, code).method()
        val conceptsMethod = accountController.getLoginMethod(UserIdentifierType.Concepts, token).method()
        // Fall back to the Concepts lookup when the Google lookup gave nothing or no account
        if (loginMethod == null || conceptsMethod != null && loginMethod == UserIdentifierType.None) {
            loginMethod = conceptsMethod
        }
        // The profile image is stored only once an account is known to exist, for example when
        // loginMethod is Google and a URL is given. It is skipped for None, for null or when the
        // URL is missing.
        if (loginMethod != null && loginMethod != UserIdentifierType.None && profileImageUrl != null) {
            accountController.setProfileImageURL(profileImageUrl)
        }
        Timber.i("signedInWithGoogle $loginMethod")
        // Example: if Google gives None and Concepts gives null, None is kept and a new sign-in
        // starts. If Google gives None and Concepts gives Concepts, the else branch returns
        // UseConceptsLogIn. If both give null, the unknown-error failure is returned.
        return when (loginMethod) {
            // An existing Google account is signed in again through googleSignIn with the email,
            // not the token.
            UserIdentifierType.Google -> googleSignIn(email)
            UserIdentifierType.Apple -> GoogleSignInResult.UseAppleLogIn
            UserIdentifierType.None -> GoogleSignInResult.SignedInNew(email, token, name)
            null -> GoogleSignInResult.SignInFailed(errorStringCode = R.string.account_unknown_error)
            else -> GoogleSignInResult.UseConceptsLogIn
        }
    }

    /**
     * A null error code means success. Transient codes defer the attempt, and every other code
     * rejects it. Rejected carries true only for AccountDoesNotExist. A missing account and a
     * general rejection are logged as errors with an AccountsApiException, while breadcrumb-only
     * rejections are only warned.
     */
    private fun toAutoSignInOutcome(error: CloudError?, type: UserIdentifierType?): AutoSignInOutcome {
        val code = error?.code
        // Built before the null check, so every log line has the type, the code and the message.
        val details = "$type: $code: ${error?.message}"
        if (code == null) {
            return AutoSignInOutcome.SignedIn
        }
        if (isTransient(code)) {
            Timber.w("autoSignIn: deferred, $details")
            return AutoSignInOutcome.Deferred
        }
        if (code == CloudErrorCode.AccountDoesNotExist) {
            Timber.e(AccountsApiException("autoSignIn", details), "autoSignIn: $type has no account")
        } else if (isBreadcrumbOnlyRejection(code)) {
            Timber.w("autoSignIn: rejected, $details")
        } else {
            Timber.e(AccountsApiException("autoSignIn", details), "autoSignIn: $type rejected")
        }
        return AutoSignInOutcome.Rejected(code == CloudErrorCode.AccountDoesNotExist)
    }

    /**
     * A missing throwable is replaced by an IllegalStateException so it can still be logged. Only
     * the no-Google-accounts case rejects, and never as a missing account. Every other failure
     * defers: cancellation or no activity is logged as a warning, and anything else as an error.
     */
    private fun toRefreshOutcome(error: Throwable?): AutoSignInOutcome {
        val cause = error ?: IllegalStateException("google refresh failed without an exception")
        if (cause is AuthenticationFailedNoGoogleAccountsException) {
            Timber.w("autoSignIn: Google rejected, no authorised account")
            return AutoSignInOutcome.Rejected(false)
        }
        if (cause !is AuthenticationFailedCancelled && cause !is AuthenticationFailedNoActivity) {
            Timber.e(cause, "autoSignIn: google credential refresh failed")
            return AutoSignInOutcome.Deferred
        }
        Timber.w("autoSignIn: Google deferred, " + cause::class.simpleName)
        return AutoSignInOutcome.Deferred
    }

    suspend fun appleAuthComplete(credentials: AppleAuthInterface.Credentials): AppleSignInResult {
        Timber.d("appleAuthComplete: $credentials")
        return when {
            // Both checks fail without retry before any controller call. The first passes on the
            // provider's error text, and the second catches an empty idToken together with an
            // empty userId.
            credentials.error.isNotEmpty() -> AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed, specificMsg = credentials.error, isWarning = false))
            credentials.idToken.isEmpty() && credentials.userId.isEmpty() ->
                AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed_aborted, isWarning = false))
            else -> {
                // The Apple lookup uses the Apple user id. Its result is used only when it
                // succeeds with Apple. Otherwise the email is looked up as a Concepts identifier,
                // and a blank email or a failed lookup counts as None.
                val appleResponse = accountController.getLoginMethod(UserIdentifierType.Apple, credentials.userId)
                val loginMethod = when {
                    // An account registered with Apple takes precedence over the email lookup
                    appleResponse is GetLoginMethodResponse.Success && appleResponse.method == UserIdentifierType.Apple ->
                        appleResponse.method
                    credentials.email.isBlank() -> UserIdentifierType.None
                    else -> when (val response = accountController.getLoginMethod(UserIdentifierType.Concepts, credentials.email)) {
                        is GetLoginMethodResponse.Success -> response.method
                        else -> UserIdentifierType.None
                    }
                }
                Timber.d("signedInWithApple: $loginMethod ($appleResponse)")
                // None creates or updates the Apple-linked record and starts a new sign-in.
                // Concepts sends the user to the Concepts login, and Apple re-authenticates with
                // the id token and user id. Any other method, such as Google, fails.
                when (loginMethod) {
                    UserIdentifierType.None ->
                        accountController.upsertAndReturnAppleAuth(credentials.idToken, credentials.email, credentials.userId).let { emailResponse ->
                            when (emailResponse) {
                                is EmailResponse.Success -> AppleSignInResult.SignedInNew(
                                    AuthParameters.Apple(
                                        credentials.code,
                                        credentials.idToken,
                                        credentials.userId,
                                    ),
                                    emailResponse.email,
                                    credentials.name,
                                )
                                is EmailResponse.Error -> if (emailResponse.error.code == CloudErrorCode.AccountDoesNotExist) {
                                    // Signed in with Apple but no account exists yet: continue as a new sign-in
                                    AppleSignInResult.SignedInNew(
                                        AuthParameters.Apple(
                                            credentials.code,
                                            credentials.idToken,
                                            credentials.userId,
                                        ),
                                        "",
                                        credentials.name,
                                    )
                                } else {
                                    // Any other upsert error fails without retry and carries the
                                    // cloud error code's value.
                                    AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed_aborted, specificCode = emailResponse.error.code.value, isWarning = false))
                                }
                            }
                        }

                    UserIdentifierType.Concepts -> return AppleSignInResult.UseConceptsLogIn
                    UserIdentifierType.Apple -> return appleReauth(credentials.idToken, credentials.userId)
                    else -> return AppleSignInResult.SignInFailed(AccountError(R.string.error_apple_signin_failed, isWarning = false))
                }
            }
        }
    }


    /**
     * callback from apple sign-in/ up
     */
    suspend fun appleAuthConnectComplete(credentials: AppleAuthInterface.Credentials): AppleSignInConnectResult {
        // A non-empty error from the Apple side ends the call before any backend request.
        if (credentials.error.length > 0) {
            val e = AccountError(R.string.error_apple_connect_failed, specificMsg = credentials.error, isWarning = false)
            return AppleSignInConnectResult.SignInFailed(e)
        }
        // The flow counts as aborted only when both the id token and the user id are empty; either
        // one alone is enough to continue.
        if (credentials.idToken.length == 0 && credentials.userId.length == 0) {
            val e = AccountError(R.string.error_apple_signin_failed_aborted, isWarning = false)
            return AppleSignInConnectResult.SignInFailed(e)
        }
        val idToken = credentials.idToken
        val email = credentials.email
        val userId = credentials.userId
        // The upsert must succeed before connectSocial is attempted, so a failed upsert never
        // reaches the connect step.
        val response: EmailResponse = accountController.upsertAndReturnAppleAuth(idToken, email, userId)
        return when (response) {
            is EmailResponse.Success -> {
                val connectError: CloudError? = accountController.connectSocial(idToken, UserIdentifierType.Apple, userId)
                if (connectError == null) {
                    AppleSignInConnectResult.SignedInExisting.INSTANCE
                } else {
                    Timber.e(AccountsApiException("connectApple", "${connectError.code}: ${connectError.message}"))
                    val rId = when (connectError.code) {
                        CloudErrorCode.AccountAlreadyExists -> R.string.account_error_account_connect_exists_apple
                        else -> R.string.error_apple_connect_failed
                    }
                    // AccountAlreadyExists gets its own Apple-specific message with the error text
                    // shown; every other code uses the generic failure string with the raw message
                    // hidden.
                    val e = AccountError(rId, isWarning = connectError.code != CloudErrorCode.AccountAlreadyExists)
                    AppleSignInConnectResult.SignInFailed(e)
                }
            }
            is EmailResponse.Error -> {
                Timber.d("upsertResponse: $response")
                val rId = when (response.error.code) {
                    CloudErrorCode.AccountAlreadyExists -> R.string.account_error_account_connect_exists_apple
                    else -> R.string.error_apple_connect_failed
                }
                val e = AccountError(rId, isWarning = response.error.code != CloudErrorCode.AccountAlreadyExists)
                AppleSignInConnectResult.SignInFailed(e)
            }
        }
    }

    /**
     * @return true if attach completed, false if google not enabled, error or user canceled
     */
    suspend fun attachGoogleAccount(): Boolean {
        inGoogleSignInFlow = true
        // Without a manager Google attach is unavailable, so the flag is cleared and false is
        // returned.
        val gaManager = googleAuthManager ?: run {
            inGoogleSignInFlow = false
            return false
        }
        // With forceSignIn false the manager may reuse an existing sign-in; a failed Result
        // becomes null, so errors and cancellation both return false.
        val googleAuthResult = gaManager.authenticateForBackend(filterByAuthorizedAccounts = false).getOrNull()
        if (googleAuthResult != null) {
            val connected = accountConnectedToGoogle(googleAuthResult.idToken, googleAuthResult.photoUrl)
            inGoogleSignInFlow = false
            return connected
        }
        inGoogleSignInFlow = false
        return false
    }

    suspend fun autoSignIn() {
        if (!enabled) return
        signInMutex.withLock {
            autoSignInLocked()
        }
    }

    suspend fun autoSignInUnlessSignedIn() {
        if (!enabled) return
        signInMutex.withLock {
            // The check runs inside the lock, so it sees the result of any attempt that finished
            // just before.
            when (accountController.state().isSignedIn) {
                true -> Timber.d("autoSignIn...already signed in")
                false -> autoSignInLocked()
            }
        }
    }

    /**
     * @return AccountError if error set
     */
    suspend fun changeEmail(email: String): AccountError? {
        val oldEmail = propertiesFlow.value.email
        // set the new target email (validate next)
        propertiesFlow.update {
            it.copy(email = email)
        }
        // An unchanged or invalid address is restored and returns null with no controller call, so
        // null means either success or ignored input.
        if (oldEmail == email || !StringValidation.INSTANCE.validEmail(email)) {
            propertiesFlow.update {
                it.copy(email = oldEmail)
            }
            return null
        }
        val error = accountController.setEmail(email)
        // On failure the flow is reloaded from the controller, which drops the new email; on
        // success the new value stays.
        error?.let {
            propertiesFlow.update {
                accountController.properties()
            }
        }
        if (error != null) {
            // Only AccountAlreadyExists gets a specific message; other codes pass the code's value
            // through as errorMessage.
            return when (error.code) {
                CloudErrorCode.AccountAlreadyExists -> AccountError(
                    R.string.account_error_account_email_exists,
                    isWarning = false
                )

                else -> AccountError(
                    R.string.account_error_email_change_failed,
                    specificCode = error.code.value,
                    isWarning = false
                )
            }
        }
        return null
    }


    /**
     * Marks the event as handled on the event flow, so it is not delivered again.
     */
    fun consumeEvent(event: Event) {
        events.consumed(event)
    }

    suspend fun changeName(name: String): AccountError? {
        val previousName = propertiesFlow.value.name
        // Show the new name right away; it is reverted when nothing needs to be sent
        propertiesFlow.update { it.copy(name = name) }
        // For example, renaming "Ann" to "Ann", or to "  ", restores the previous name and reports
        // success without calling the server.
        if (previousName == name || name.isBlank()) {
            propertiesFlow.update { it.copy(name = previousName) }
            return null
        }
        val error = accountController.setName(name)
        if (error != null) {
            // On failure, the optimistic name is replaced by the controller's current properties,
            // which undoes the local edit.
            propertiesFlow.update { accountController.properties() }
        }
        if (error != null) {
            Timber.e(AccountsApiException("setName", "${error.code}: ${error.message}"))
            return AccountError(R.string.error_failed_to_change_name, null, null, false)
        }
        return null
    }

    suspend fun disconnectAccountFromApple(){
        accountController.disconnectSocial(UserIdentifierType.Apple)
        cachedCredentials.clearCredentials(UserIdentifierType.Apple)
    }

    suspend fun disconnectAccountFromGoogle(){
        accountController.disconnectSocial(UserIdentifierType.Google)
        cachedCredentials.clearCredentials(UserIdentifierType.Google)
        googleAuthManager?.signOut()
    }

    suspend fun createUserAccount(account: CreateUserAccount): AccountError? {
        val result = accountController.emailSignUp(account)
        Timber.d("createUserAccount result: $result")
        // A result whose code is null counts as success, the same as a null result.
        return if(result?.code != null){
            result.code.toUIError()
        } else {
            null
        }
    }

    suspend fun createAppleUserAccount(account: CreateAppleUserAccount): AccountError? {
        val result = accountController.appleSignUp(account)
        Timber.d("createAppleUserAccount result: ${result}")
        return if(result?.code != null){
            result.code.toUIError()
        } else {
            null
        }
    }

    suspend fun createGoogleUserAccount(account: CreateGoogleUserAccount): AccountError? {
        val result = accountController.googleSignUp(account)
        Timber.d("createGoogleUserAccount result: $result")
        // Unlike the email and Apple paths, any non-null result is treated as an error. On
        // success, the account's Google id token is used to sign in straight away.
        return if(result != null){
            result.code.toUIError()
        } else {
            signInWithGoogleToken(account.idToken)
            null
        }
    }

    /**
     * Creates the account for the chosen sign-up method, then sends the newsletter choice: Google
     * and Apple always send it, Concepts only an opt-in. Returns the error to show on the sign-in
     * form, or null when the account was created (the engine state then leads on).
     */
    suspend fun signUp(
        authParameters: AuthParameters,
        email: String?,
        name: String?,
        password: String?,
        newsletterSignUp: Boolean,
    ): AccountError? {
        val error = when (authParameters) {
            is AuthParameters.Concepts -> createUserAccount(CreateUserAccount(email!!, name!!, password))
            is AuthParameters.Google ->
                createGoogleUserAccount(CreateGoogleUserAccount(email!!, name!!, authParameters.token))
            is AuthParameters.Apple -> createAppleUserAccount(CreateAppleUserAccount(email!!, name!!, authParameters))
        }
        if (error == null && (newsletterSignUp || authParameters !is AuthParameters.Concepts)) {
            toggleNewsletter(newsletterSignUp)
        }
        return error
    }

    /**
     * Connecting Apple to the signed-in account needs no preparation here: the Apple web view shown
     * for the connect state hands its credentials to appleAuthConnectComplete.
     */
    suspend fun beginAppleSignInConnect() {
        Timber.d("beginAppleSignInConnect")
    }

    suspend fun deleteAccount(): AccountError? {
        val result: CloudError? = accountController.deleteAccount()
        // A failure returns before anything local is cleared, so the cached credentials survive a
        // failed delete.
        if(result != null) {
            return AccountError(
                R.string.error_failed_to_delete_account,
                result.code.value,
                null,
                false
            )
        }
        // The Google sign-out has to come before clearCredentials, because this check reads the
        // cached authentication method.
        if(cachedCredentials.authenticationMethod is CachedCredentials.Authentication.Google)
            googleAuthManager?.signOut()

        cachedCredentials.clearCredentials()
        forgetRestoreKey()
        return null
    }

    /**
     * Returns true on success. Only on success is the new password cached, together with the
     * controller's current properties.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String) = run {
        accountController.changePassword(currentPassword, newPassword)
    }.let {
        if(it == null) cacheCredentials(accountController.properties().copy(conceptsPassword = newPassword))
        it == null
    }


    // MARK: - accounts

    suspend fun doesUserHaveAccount(email: String): ExistingAccountResult {
        // The lookup always asks with the Concepts identifier type; the response's method says
        // which provider owns the email.
        accountController.getLoginMethod(UserIdentifierType.Concepts, email).let { response ->
            return when (response) {
                is GetLoginMethodResponse.Success -> when (response.method) {
                    UserIdentifierType.Concepts -> ExistingAccountResult.Exists
                    UserIdentifierType.Google -> ExistingAccountResult.GoogleAccount
                    UserIdentifierType.Apple -> ExistingAccountResult.AppleAccount
                    else -> ExistingAccountResult.None
                }

                is GetLoginMethodResponse.Error -> {
                    Timber.w("doesUserHaveAccount - ${response.error}")
                    // The error is passed through, so callers can tell a failed lookup apart from
                    // an email that has no account.
                    ExistingAccountResult.Error(response.error)
                }
            }
        }
    }

    // returns `true` if confirmation email was sent, else `false`
    suspend fun resendConfirmationEmail(): Boolean =
        accountController.resendConfirmationEmail() == null

    /**
     * resetPassword yields null when there is no error, so true means the reset request was
     * accepted.
     */
    suspend fun forgotPassword(email: String): Boolean =
        accountController.resetPassword(email) == null

    /**
     * When the repository is built with enabled false, this is false for every user.
     */
    fun isSubscriber(): Boolean =
        enabled && accountController.properties().licenseStatus == CloudAccountLicenseStatus.Active

    // MARK: - interests

    fun questionnaireState(): UserQuestionnaire? {
        return accountController.userQuestionnaire()
    }

    // MARK: - cloud controller

    fun googleSignInCancelled() {
        inGoogleSignInFlow = false
    }

    fun networkChanged(networkAvailable: Boolean) {
        this.networkAvailable = networkAvailable
    }

    override fun onPropertiesChanged() {
        val properties = accountController.properties()
        propertiesFlow.update { old ->
            val userAccount = properties.toUserAccount()
            logToSupport(properties = properties, account = userAccount)
            // Resubmits stored purchases on the transition from an unconfirmed account to a
            // verified email. For example, old accountConfirmed false with the new emailVerified
            // true triggers it, and later updates with both true do not.
            if (!old.accountConfirmed && userAccount.emailVerified) {
                setPurchases(iaps)
            }

            properties
        }

        // Runs after the flow holds the new properties.
        cacheCredentials(properties = properties)
    }

    // The listener wants us to sign back in
    override fun onRefreshSignin() {
        Timber.d("onRefreshSignin")
        // autoSignIn suspends, so it runs in a coroutine rather than inside the callback.
        accountScope.launchWithStackTrace {
            autoSignIn()
        }
    }

    override fun onStateChanged() {
        val newState = accountController.state()

        // The enum name gets spaces added so the support log shows a readable status.
        userSupport.log("Account Status", HelpShiftLoggingKt.addSpaces(newState.accountState.name))
        stateFlow.update { old -> newState }

        if (newState.accountState == CloudAccountState.SignedOut) {
            automaticSignInFlow.value = AutomaticSignIn.NotAttempted
            // signedIn still holds the previous state's value here, because it is only recomputed
            // below. Moving that recomputation above this check would stop the cleanup and the
            // UserWasSignedOut event from ever firing.
            if (signedIn) {
                cachedCredentials.clearCredentials()
                events.add(Event.UserWasSignedOut)
                accountScope.launchWithStackTrace { forgetRestoreKey() }
            }
        }

        // WaitingForConfirmation counts as signed in. For example, SyncActive gives true and
        // automaticSignInFlow becomes SignedIn, while SignedOut gives false.
        signedIn = newState.accountState isOneOf listOf(
            CloudAccountState.SyncActive,
            CloudAccountState.SyncComplete,
            CloudAccountState.WaitingForConfirmation,
        )

        if (signedIn) {
            automaticSignInFlow.value = AutomaticSignIn.SignedIn
        }

        // A pending silent sign-in runs once the state first becomes ready for sign-in
        val becameReadyForSignIn = newState.readyForSignIn() && !wasReadyForSignIn

        // Stored after the edge is computed so the next callback compares against this state.
        wasReadyForSignIn = newState.readyForSignIn()

        if (becameReadyForSignIn && silentSignInPending) {
            silentSignInPending = false
            accountScope.launchWithStackTrace { autoSignIn() }
            // Returning skips credential caching and the restore-key step for this callback; the
            // sign-in produces its own later state changes.
            return
        }

        // This uses the controller's own isSignedIn, which is separate from the local signedIn
        // list above.
        if (newState.isSignedIn) {
            val properties = accountController.properties()
            cacheCredentials(properties = properties)
            ensureRestoreKeyAfterSignIn(properties = properties)
        }
    }

    // MARK: - newsletter/surveys

    fun saveInterests() {
    }

    /// Set the subscription validate payload on the cloud.
    /// Keeps the details so we can submit them if the cloud wasn't ready to receive them.
    fun setPurchases(iaps: IAPResults?) {
        // Stored even when null, offline or invalid, so onPropertiesChanged can submit it again
        // later.
        this.iaps = iaps
        iaps?.findSubscriptionReceipt()?.let { subscriptionReceipt ->
            analytics.logEvent(
                AnalyticsEvent.SUBSCRIPTION_RECEIPT,
                with(subscriptionReceipt) {
                    // Analytics is logged before the network and validity checks, so skipped
                    // attempts are recorded too; all values are sent as strings.
                    mapOf(
                        "networkAvailable" to networkAvailable.toString(),
                        "receiptEmpty" to receiptData.isBlank().toString(),
                        "signatureEmpty" to signature.isBlank().toString(),
                    )
                }
            )
            // Nothing is queued while offline; a submission happens only when setPurchases is
            // called again.
            if (!networkAvailable) {
                return
            }

            if (!subscriptionReceipt.isValid()) {
                return
            }

            Timber.d("submitReceipt $subscriptionReceipt")

            accountScope.launchWithStackTrace {
                // A null result from validatePlayStoreReceipt means the receipt was accepted.
                val error = receiptController.validatePlayStoreReceipt(
                    subscriptionReceipt.receiptData,
                    subscriptionReceipt.signature,
                )
                if (error == null) {
                    Timber.d("submit receipt success ")
                } else {
                    val exception = AccountsApiException("submitReceipt", "${error.code}: ${error.message}")
                    // Connection failures are only logged as warnings
                    if (error.code isOneOf listOf(
                            CloudErrorCode.GRPCFailure,
                            CloudErrorCode.GRPCConnectionUnavailable
                        )
                    ) {
                        // Connection failures such as GRPCFailure or GRPCConnectionUnavailable are
                        // logged as warnings, and every other error code is logged as an error.
                        Timber.w(exception)
                    } else {
                        Timber.e(exception)
                    }
                }
            }
        }
    }


    /**
     * Signs in with an email and a password through [accountController].
     * @param [email] The email of the account to sign in to
     * @param [password] The password used to authenticate the [email] account
     *
     * @return null if sign in is successful else a [AccountError] containing the reason for failure
     */
    suspend fun signIn(email: String, password: String): AccountError? {
        // A null error means success, and so does an error whose code is null, because toUIError
        // is only called on a non-null code.
        val error = accountController.emailSignIn(email, password)
        Timber.d("signIn result: $error")
        return error?.code?.let { it.toUIError() }
    }

    /**
     * Signs in with the Google account chosen through [googleAuthManager].
     * @return [GoogleSignInResult], or null when there is no auth manager, no auth result
     *    or the failure carries no error code
     */
    suspend fun signInWithGoogle(): GoogleSignInResult? {
        // The flag stays true for the whole flow and is cleared on both return paths, at the early
        // exit and after the result is built.
        inGoogleSignInFlow = true
        val manager = googleAuthManager
        if (manager == null) {
            inGoogleSignInFlow = false
            return null
        }
        val authResult = manager.authenticateForBackend(false)
        // A Kotlin Result is always either success or failure, so the last branch only logs and
        // returns null.
        val result = when {
            // A success that holds a null value gives a null result, and signedInWithGoogle is
            // never called.
            authResult.isSuccess -> authResult.getOrNull()?.let { signInResult ->
                signedInWithGoogle(
                    signInResult.email,
                    signInResult.googleId,
                    signInResult.idToken,
                    signInResult.displayName,
                    null
                )
            }
            authResult.isFailure -> when (val error = authResult.exceptionOrNull()) {
                null -> null
                is AuthenticationFailedNoGoogleAccountsException -> {
                    GoogleSignInResult.SignInFailedNoAccounts
                }
                else -> {
                    // When errorCode() gives null, the failure is neither logged nor reported as
                    // SignInFailed, and the method returns null.
                    val errorCode = error.errorCode()?.toInt()
                    if (errorCode != null) {
                        Timber.e(error, "authenticationForBackend failed")
                        GoogleSignInResult.SignInFailed(errorCode = errorCode)
                    } else {
                        null
                    }
                }
            }
            else -> {
                Timber.e(IllegalStateException("authenticationForBackend neither success of failure, authResult:$authResult"))
                null
            }
        }
        inGoogleSignInFlow = false
        return result
    }

    suspend fun signOut() {
        // Local cleanup depends on the controller sign-out succeeding, but forgetRestoreKey runs
        // either way.
        val error = accountController.signOut()
        if (error == null) {
            // The authentication method is read before clearCredentials, because clearing it would
            // lose whether the user signed in with Google.
            val auth = cachedCredentials.authenticationMethod
            if (auth is CachedCredentials.Authentication.Google) {
                googleAuthManager?.signOut()
            }
            cachedCredentials.clearCredentials()
            userSupport.logOut()
        }
        forgetRestoreKey()
    }

    fun signOutAllowed(): Boolean = accountController.canSafelySignout()

    suspend fun signUpToNewsletter(email: String?, referrer: String) {
        // With no email, the existing account's flag is toggled. Otherwise the email is set first,
        // and success is judged only by the marketing call returning no error.
        val successfullySubscribed = if (email == null) {
            toggleNewsletter(true)
        } else {
            accountController.setEmail(email)
            val retailerAccount = accountController.setReceiveEmailMarketing(true)
            retailerAccount == null
        }
        // The analytics event is logged only on success, tagged with the caller's referrer.
        if (successfullySubscribed) {
            analytics.logEvent(AnalyticsEvent.NEWSLETTER_SUBSCRIBE, mapOf("referrer" to referrer))
        }
    }


    suspend fun submitQuestionnaire(questionnaire: UserQuestionnaire): CloudError? {
        return accountController.setUserQuestionnaire(questionnaire)
    }

    suspend fun toggleNewsletter(subscribed: Boolean): Boolean {
        // The shared properties change before the network call, so collectors see the new value at
        // once.
        propertiesFlow.update { it.copy(receiveEmailMarketing = subscribed) }
        val cloudError = accountController.setReceiveEmailMarketing(subscribed)
        if (cloudError != null) {
            // Revert the optimistic update to the controller's current properties
            propertiesFlow.update { accountController.properties() }
            // For example, code 500 with message "timeout" is logged as "500: timeout".
            val error = "${cloudError.code}: ${cloudError.message}"
            Timber.e(AccountsApiException("setReceiveEmailMarketing", error))
        }
        return cloudError == null
    }

}
