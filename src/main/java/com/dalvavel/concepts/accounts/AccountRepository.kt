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
import com.dalvavel.concepts.core.Cloud.CloudSignedInState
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
    private var restoreKeyAttempted = false
    private var signedInWithRestoreKey = false
    private var currentEmail = ""
    private var currentId = ""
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
    private var wasReadyForSignIn = readyForSignIn(stateFlow.value)

    /**
     * The same signed-in state can map differently depending on the network. For example,
     * SignedOutInactive gives SigningIn while Connecting but Offline once Online, and Offline
     * network always gives Offline regardless of sign-in state.
     */
    private val accountStateFlow by lazy {
        stateFlow.map {
            when (it.networkState) {
                CloudNetworkState.Offline -> AccountState.Offline
                CloudNetworkState.Connecting -> when (it.signedInState) {
                    CloudSignedInState.SignedInActive -> AccountState.SignedIn
                    CloudSignedInState.SigningIn,
                    CloudSignedInState.Unknown,
                    CloudSignedInState.SignedOutInactive -> AccountState.SigningIn
                }

                CloudNetworkState.Online -> when (it.signedInState) {
                    CloudSignedInState.SignedInActive -> AccountState.SignedIn
                    CloudSignedInState.SigningIn -> AccountState.SigningIn
                    CloudSignedInState.Unknown -> AccountState.SigningIn
                    CloudSignedInState.SignedOutInactive -> AccountState.Offline
                }
            }
        }
    }

    private val licenseSourceFlow by lazy {
        propertiesFlow.map { it.license.licenseSource }
    }

    private val licenseTierFlow by lazy {
        propertiesFlow.map { it.license.licenseTier }
    }

    /**
     * Emits the controller's current newsletter status, read directly at collection time, then
     * false each time a UserWasSignedOut event arrives.
     */
    private val signedUpToNewsletterFlow by lazy {
        eventsFlow.filterIsInstance<Event.UserWasSignedOut>().map {
            false
        }.onStart {
            emit(accountController.properties().signUpForNewsletterStatus)
        }
    }

    val questionnaireStateFlow by lazy {
        userSupport.state
    }

    val eventsFlow: Flow<Event> = events.flow

    /**
     * Emits a new EngineAccountState whenever any of the four sources emits, but only after every
     * source has produced at least one value.
     */
    @OptIn(FlowPreview::class)
    private val engineStateFlow: Flow<EngineAccountState> = combine(
        propertiesFlow,
        questionnaireStateFlow,
        stateFlow,
        automaticSignInFlow
    ) { properties, questionnaire, state, automaticSignIn ->
        EngineAccountState(properties, questionnaire, state, automaticSignIn)
    }.debounce { 0L }

    private val emailSignupState = engineStateFlow.map { it.emailSignupState }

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
                    retryable = false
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
}
