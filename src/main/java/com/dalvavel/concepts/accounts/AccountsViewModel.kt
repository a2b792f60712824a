/*
 * Combines the account engine's state with a local user state to build one screen state for the
 * accounts panel, and runs sign-in, sign-up, sign-out, profile edits and the questionnaire against
 * the repository. The screen is recomputed from userStateFlow and repo.engineStateFlow together.
 * In a few branches the mapping itself writes userStateFlow, which triggers another emission.
 * Public actions usually set an interim user state, launch a coroutine that calls a suspending
 * repository method, then replace the user state with the outcome. Two timeout jobs guard sign-in,
 * and initialise must be called to start auto sign-in and the questionnaire watcher.
 */
package com.dalvavel.concepts.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel
import com.dalvavel.concepts.apple.AppleAuthInterface
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudAccountState
import com.dalvavel.concepts.core.Cloud.CloudNetworkState
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.StringValidation
import com.dalvavel.concepts.utility.isOneOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * questionnaireModel defaults to a new QuestionnaireModel. It holds the answers while the
 * questionnaire is shown, and is filled from engine state by openQuestionnaireScreen and by the
 * questionnaire collector in initialise.
 */
class AccountsViewModel(
        private val repo: AccountRepository,
        val questionnaireModel: QuestionnaireModel = QuestionnaireModel()) : ViewModel() {
    /**
     * Decides what mapFromAccountState shows when sync is complete but the profile email is blank.
     * SignOut logs and signs out. ReportAndWait starts the profile timeout once. Wait only shows
     * Initialising.
     */
    enum class MissingProfile { SignOut, ReportAndWait, Wait }

    /**
     * Set by waitForMissingProfile and cleared by stopWaitingForProfile when the engine signs out
     * or the profile arrives; the reportedMissingProfile flag limits it to one job per InSignIn
     * state.
     */
    private var missingProfileTimeout: Job? = null
    /**
     * Set by waitForSyncToStart after a sign-in call succeeds, and cancelled on the first
     * isSignedIn report seen while in InSignIn; a new call replaces the old job instead of adding
     * a second.
     */
    private var syncStartTimeout: Job? = null

    /**
     * Starts as an empty sign-in form. It is public and mutable, and every write in this class
     * goes through update.
     */
    val userStateFlow: MutableStateFlow<UserState> = MutableStateFlow(UserState.SignIn())

    /**
     * combine emits once both flows have a value and again when either changes. Because
     * screenState can update userStateFlow, one engine change may give two emissions, the second
     * built from the new user state.
     */
    private val screenStateFlow = combine(userStateFlow, repo.engineStateFlow) { userState, engineState ->
        screenState(
            engineState.properties,
            engineState.state,
            engineState.automaticSignIn,
            userState,
        )
    }

    /**
     * The combined flow is cold, so the mapping and its side effects on userStateFlow and the
     * timeout jobs run once per collector.
     */
    val screenState = screenStateFlow

    /**
     * One-shot actions for the UI, read through actionsFlow. Here only the Google no-accounts
     * error link adds one, and consumeAction passes a handled action back to consumed.
     */
    private val actions = MutableEventFlow<AccountsViewModelState.Action>()
    val actionsFlow = actions.flow

    fun consumeAction(action: AccountsViewModelState.Action) {
        actions.consumed(action)
    }

    /**
     * Built from engine state only, ignoring userStateFlow. distinctUntilChanged drops equal
     * consecutive values, so collectors see only changes in connection status.
     */
    val accountConnectionState = repo.engineStateFlow
        .map { engineState -> accountConnectionState(engineState.state.accountState, engineState.properties) }
        .distinctUntilChanged()

    /**
     * Emits nothing while the engine has no questionnaire state; repeated values are dropped.
     */
    val questionnaireCompletedApplications = repo.engineStateFlow
        .mapNotNull { engineState -> engineState.questionnaireState?.completedApplications }
        .distinctUntilChanged()

    /**
     * SyncActive and SyncComplete both count as connected, but only for a confirmed account. An
     * unconfirmed one reads as ConnectedNotConfirmed, the same as WaitingForConfirmation.
     * Connected carries the profile image URL, or an empty string when there is none.
     */
    private fun accountConnectionState(
        accountState: CloudAccountState,
        properties: CloudAccountProperties,
    ): AccountConnectionState =
        when (accountState) {
            CloudAccountState.SigningIn -> AccountConnectionState.Connecting
            CloudAccountState.SignedOut -> AccountConnectionState.NotConnected
            CloudAccountState.LocalAccountProfile -> AccountConnectionState.NeedsResync
            CloudAccountState.SyncActive,
            CloudAccountState.SyncComplete -> {
                if (!properties.accountConfirmed) {
                    AccountConnectionState.ConnectedNotConfirmed
                } else {
                    AccountConnectionState.Connected(properties.profileImageURL ?: "")
                }
            }
            CloudAccountState.WaitingForConfirmation -> AccountConnectionState.ConnectedNotConfirmed
        }

    /**
     * Picks the screen for each UserState. Most branches delegate to mapFromAccountState, passing
     * only the fields that state carries. The InSignIn, SigningOut and Apple sign-in branches also
     * rewrite userStateFlow, so this function runs again with the new user state and that later
     * run produces the settled screen.
     */
    private fun screenState(
        properties: CloudAccountProperties,
        cloudState: CloudState,
        automaticSignIn: AutomaticSignIn,
        userState: UserState,
    ): AccountsViewModelState {
        Timber.d("screenState: $userState, ${cloudState.accountState}, ${properties.authenticationMethod}")
        return when (userState) {
            is UserState.SignedIn -> mapFromAccountState(
                cloudState,
                properties,
                automaticSignIn,
                accountError = userState.accountError,
                changingEmail = userState.changingEmail,
                requestedConfirmationEmailResend = userState.requestedConfirmationEmailResend,
                message = userState.notificationMessage
            )
            is UserState.SignIn -> mapFromAccountState(
                cloudState,
                properties,
                automaticSignIn,
                userState.hasEmailAccount,
                userState.email,
                userState.password,
                userState.accountError,
                userState.resigningIn,
                userState.emailEdited,
                inFlight = userState.inFlight,
            )
            is UserState.InSignIn -> {
                // Inside InSignIn, the first isSignedIn report means sign-in reached the engine.
                // The sync-start timeout is cancelled and engineSignedIn is set. The as? cast
                // leaves the state untouched if it changed in the meantime.
                if (cloudState.isSignedIn) {
                    stopWaitingForSyncToStart()
                    userStateFlow.update {
                        ((it as? UserState.InSignIn)?.copy(engineSignedIn = true) ?: it)
                    }
                }
                when {
                    // A SignedOut report after engineSignedIn was set means the engine signed in
                    // and then dropped out, shown as a failure message chosen by sign-in method.
                    // Before that point, SignedOut only means the engine has not started, so the
                    // screen shows Initialising.
                    cloudState.accountState == CloudAccountState.SignedOut -> {
                        stopWaitingForProfile()
                        if (userState.engineSignedIn) {
                            AccountsViewModelState.NotLoggedIn(
                                accountError = AccountError(
                                    signInFailedMessage(userState.signedInMethod),
                                    isWarning = false
                                ),
                                allowInteraction = cloudState.isOnline
                            )
                        } else {
                            AccountsViewModelState.Initialising()
                        }
                    }
                    // No authentication method yet means the account properties have not arrived.
                    properties.authenticationMethod == UserIdentifierType.None -> {
                        // still waiting
                        AccountsViewModelState.Initialising()
                    }
                    !cloudState.isSignedIn -> {
                        AccountsViewModelState.Initialising()
                    }
                    else -> {
                        // Moves from InSignIn to SignedIn only when sync is not active and the
                        // profile has an email. This run still returns the InSignIn mapping, where
                        // a SyncComplete state with a blank email starts the profile timeout
                        // through ReportAndWait.
                        if (cloudState.accountState != CloudAccountState.SyncActive && profilePopulated(properties)) {
                            stopWaitingForProfile()
                            userStateFlow.update { UserState.SignedIn() }
                        }
                        mapFromAccountState(
                            cloudState,
                            properties,
                            automaticSignIn,
                            missingProfile = MissingProfile.ReportAndWait)
                    }
                }
            }
            // Holds Initialising until the engine reports SignedOut, then resets to a blank
            // sign-in form.
            UserState.SigningOut -> {
                if (cloudState.accountState == CloudAccountState.SignedOut) {
                    userStateFlow.update {
                        UserState.SignIn()
                    }
                    AccountsViewModelState.NotLoggedIn(
                        allowInteraction = cloudState.isOnline
                    )
                } else {
                    AccountsViewModelState.Initialising()
                }
            }
            // Shows the logged-in view whatever the account state, until another action replaces
            // ConnectGoogle.
            UserState.ConnectGoogle -> {
                AccountsViewModelState.LoggedIn(
                    properties.toUserAccount(),
                    cloudState.toSyncStatus(),
                    repo.signOutAllowed(),
                    repo.questionnaireState() != null,
                    isOnline = cloudState.isOnline
                )
            }
            is UserState.ConnectSocialFailed -> mapFromAccountState(cloudState, properties, automaticSignIn, accountError = userState.accountError)
            is UserState.DeletingAccount -> mapFromAccountState(
                cloudState,
                properties,
                automaticSignIn,
                inFlight = true,
                missingProfile = MissingProfile.Wait
            )
            is UserState.Questionnaire -> AccountsViewModelState.QuestionnaireScreen(
                userState.questionnaireForm,
                !properties.accountConfirmed && !userState.hideEmailConfirmBanner,
                repo.questionnaireState() != null,
                inFlight = userState.inFlight,
            )
            is UserState.SignUp -> {
                // Every form field comes from the user state; only isOnline comes from the engine.
                AccountsViewModelState.EnterAccountDetails(
                    userState.email,
                    userState.password,
                    userState.authParameters,
                    userState.name,
                    userState.newsletterSignUp,
                    inFlight = userState.inFlight,
                    isOnline = cloudState.isOnline,
                )
            }
            // The user state stays InGoogleSignIn here; it is replaced only by signInWithGoogle's
            // result.
            UserState.InGoogleSignIn -> {
                mapCloudStateDuringGoogleSignIn(cloudState, properties, automaticSignIn)
            }
            UserState.InAppleSignIn -> {
                // Unlike the Google path, this one switches the user state itself once the engine
                // has an account.
                mapCloudStateDuringAppleSignIn(cloudState)
            }
            // Stays on this screen until appleLoggedInConnect, a cancel, or another action
            // replaces ConnectApple.
            UserState.ConnectApple -> {
                AccountsViewModelState.AppleSignInConnect
            }
        }
    }

    /**
     * A SignedOut report keeps the Apple sign-in screen up. Once the engine reaches a local
     * profile, confirmation or complete state, the user state becomes SignedIn. This run returns
     * Initialising, and the next emission gives the real screen.
     */
    private fun mapCloudStateDuringAppleSignIn(cloudState: CloudState): AccountsViewModelState {
        return when (cloudState.accountState) {
            CloudAccountState.SigningIn,
            CloudAccountState.SyncActive -> {
                AccountsViewModelState.Initialising()
            }
            CloudAccountState.SignedOut -> {
                AccountsViewModelState.AppleSignIn
            }
            CloudAccountState.LocalAccountProfile,
            CloudAccountState.WaitingForConfirmation,
            CloudAccountState.SyncComplete -> {
                // Leave the Apple sign-in state and continue with the signed-in flow
                userStateFlow.update { UserState.SignedIn() }
                AccountsViewModelState.Initialising()
            }
        }.also {
            Timber.d("mapCloudStateDuringAppleSignIn ${cloudState.accountState} -> $it")
        }
    }

    /**
     * Maps the engine state straight to a screen without changing the user state. SignedOut gives
     * an empty form with sign-in turned off. The sync status is told whether an authentication
     * method is known yet.
     */
    private fun mapCloudStateDuringGoogleSignIn(
        cloudState: CloudState,
        properties: CloudAccountProperties,
        automaticSignIn: AutomaticSignIn,
    ): AccountsViewModelState {
        return when (cloudState.accountState) {
            CloudAccountState.SigningIn -> {
                AccountsViewModelState.Initialising(properties.email, properties.name)
            }
            CloudAccountState.SignedOut -> {
                AccountsViewModelState.NotLoggedIn(
                    email = "",
                    allowInteraction = false
                )
            }
            CloudAccountState.LocalAccountProfile,
            CloudAccountState.WaitingForConfirmation,
            CloudAccountState.SyncActive,
            CloudAccountState.SyncComplete -> {
                AccountsViewModelState.LoggedIn(
                    properties.toUserAccount(),
                    cloudState.toSyncStatus(properties.authenticationMethod != UserIdentifierType.None),
                    repo.signOutAllowed(),
                    repo.questionnaireState() != null,
                    needsManualSignIn(cloudState, automaticSignIn),
                    isOnline = cloudState.isOnline,
                )
            }
        }.also {
            Timber.d("mapCloudStateDuringGoogleSignIn ${cloudState.accountState} -> $it")
        }
    }

    /**
     * The shared mapping from engine account state. Form fields are used only by the NotLoggedIn
     * and re-sign-in screens, and the error, message and email-change fields only by the logged-in
     * view. The defaults describe an empty form with nothing in flight.
     */
    private fun mapFromAccountState(
        cloudState: CloudState,
        properties: CloudAccountProperties,
        automaticSignIn: AutomaticSignIn,
        emailEntered: Boolean = false,
        email: String? = "",
        password: String? = null,
        accountError: AccountError? = null,
        resigningIn: Boolean = false,
        emailEdited: Boolean = false,
        changingEmail: String? = null,
        requestedConfirmationEmailResend: Boolean = false,
        message: NotificationMessage? = null,
        inFlight: Boolean = false,
        missingProfile: MissingProfile = MissingProfile.SignOut,
    ): AccountsViewModelState =
        when (cloudState.accountState) {
            CloudAccountState.SigningIn -> {
                // Shows whatever email and name the profile already has.
                AccountsViewModelState.Initialising(properties.email, properties.name)
            }
            CloudAccountState.SignedOut -> {
                // Sign-in is enabled only when online with nothing in flight. For example, while
                // emailSubmitted waits on the repository, inFlight is true and the button is off
                // even when online.
                AccountsViewModelState.NotLoggedIn(
                    email.orEmpty(),
                    password.orEmpty(),
                    emailEntered,
                    accountError,
                    allowInteraction = cloudState.isOnline && !inFlight)
            }
            CloudAccountState.LocalAccountProfile -> {
                // resigningIn, set by goToSignInScreen, shows the re-sign-in form. Otherwise the
                // logged-in view is shown with the manual sign-in flag, and inFlight is passed on
                // as deletingAccount.
                if (resigningIn) {
                    reSignInForm(
                        properties,
                        cloudState,
                        email,
                        emailEdited,
                        password,
                        emailEntered,
                        accountError,
                        inFlight
                    )
                } else {
                    createLoggedIn(
                        properties,
                        changingEmail,
                        cloudState,
                        message,
                        requestedConfirmationEmailResend,
                        accountError,
                        needsManualSignIn(cloudState, automaticSignIn),
                        inFlight,
                    )
                }
            }
            CloudAccountState.SyncActive -> {
                // A blank email while sync is active always waits on Initialising, whatever
                // missingProfile is, and starts no timeout.
                if (profilePopulated(properties)) {
                    createLoggedIn(
                        properties,
                        changingEmail,
                        cloudState,
                        message,
                        requestedConfirmationEmailResend,
                        accountError,
                    )
                } else {
                    AccountsViewModelState.Initialising(name = properties.name)
                }
            }
            CloudAccountState.SyncComplete -> {
                // A blank email after sync completes is the missing-profile case. Callers choose
                // the handling: the default is SignOut, InSignIn passes ReportAndWait and
                // DeletingAccount passes Wait.
                if (profilePopulated(properties)) {
                    createLoggedIn(
                        properties,
                        changingEmail,
                        cloudState,
                        message,
                        requestedConfirmationEmailResend,
                        accountError,
                    )
                } else {
                    when (missingProfile) {
                        MissingProfile.SignOut -> signOutMissingProfile(properties)
                        MissingProfile.ReportAndWait -> waitForMissingProfile(properties)
                        else -> AccountsViewModelState.Initialising(name = properties.name)
                    }
                }
            }
            CloudAccountState.WaitingForConfirmation -> {
                // Shows the logged-in view even when the profile email is still blank.
                createLoggedIn(
                    properties,
                    changingEmail,
                    cloudState,
                    message,
                    requestedConfirmationEmailResend,
                    accountError,
                )
            }
        }

    /**
     * A profile counts as populated when its email has any non-whitespace character; other fields
     * are not checked.
     */
    private fun profilePopulated(properties: CloudAccountProperties) =
        properties.email.isNotBlank()

    /**
     * Runs from inside the mapping and may run on every emission. It starts a timeout only while
     * the user is in InSignIn and has not reported yet. It sets reportedMissingProfile before
     * launching, so later calls only return Initialising.
     */
    private fun waitForMissingProfile(properties: CloudAccountProperties): AccountsViewModelState {
        val userState = userStateFlow.value
        if (userState is UserState.InSignIn && !userState.reportedMissingProfile) {
            userStateFlow.update {
                ((it as? UserState.InSignIn)?.copy(reportedMissingProfile = true) ?: it)
            }
            // After PROFILE_WAIT_TIMEOUT_MS (30 seconds) this signs out, unless
            // stopWaitingForProfile cancels it first. The properties captured at launch are used
            // for the log.
            missingProfileTimeout = viewModelScope.launch {
                delay(PROFILE_WAIT_TIMEOUT_MS)
                giveUpOnMissingProfile(properties)
            }
        }
        return AccountsViewModelState.Initialising(name = properties.name)
    }

    /**
     * Can be called any number of times; a null job is skipped.
     */
    private fun stopWaitingForProfile() {
        missingProfileTimeout?.cancel()
        missingProfileTimeout = null
    }

    private fun stopWaitingForSyncToStart() {
        syncStartTimeout?.cancel()
        syncStartTimeout = null
    }

    /**
     * Only the existing-account results of Google and Apple sign-in leave the user in InSignIn. On
     * timeout, the form restored is a blank SignIn.
     */
    private fun waitForSyncToStartIfSigningIn() {
        if (userStateFlow.value is UserState.InSignIn) {
            waitForSyncToStart(UserState.SignIn())
        }
    }

    private fun waitForSyncToStart(signInForm: UserState.SignIn) {
        // Cancels any earlier job so only one sync-start timeout runs at a time.
        syncStartTimeout?.cancel()
        syncStartTimeout = viewModelScope.launch {
            delay(SYNC_START_TIMEOUT_MS)
            giveUpOnSyncStarting(signInForm)
        }
    }

    /**
     * Does nothing if the user has left InSignIn or the engine has already signed in. Otherwise it
     * logs, waits for repo.signOut to return, then restores the given form with a generic error
     * and inFlight cleared.
     */
    private suspend fun giveUpOnSyncStarting(signInForm: UserState.SignIn) {
        val userState = userStateFlow.value
        if (userState !is UserState.InSignIn || userState.engineSignedIn) {
            return
        }

        Timber.e(IllegalStateException("sync never started after sign in, ${userState.signedInMethod}"))
        repo.signOut()
        userStateFlow.update {
            signInForm.copy(
                accountError = AccountError(
                    R.string.account_unknown_error,
                    isWarning = false),
                inFlight = false
            )
        }
    }

    /**
     * Only signs out and leaves the user state as it is. screenState then handles the SignedOut
     * report under whatever user state is current.
     */
    private suspend fun giveUpOnMissingProfile(
        properties: CloudAccountProperties,
    ) {
        Timber.e(IllegalStateException("no account profile arrived, ${properties.authenticationMethod}"))
        repo.signOut()
    }

    /**
     * The Google message comes from the googleauth module's resources. Any method other than
     * Google or Apple gets the plain signed-out text.
     */
    private fun signInFailedMessage(method: UserIdentifierType) = when (method) {
        UserIdentifierType.Google -> com.dalvavel.concepts.googleauth.R.string.error_google_signin_failed
        UserIdentifierType.Apple -> R.string.error_apple_signin_failed
        else -> R.string.signed_out
    }

    /**
     * Called during mapping. It sets SigningOut before launching the sign-out, so the SigningOut
     * branch of screenState turns the engine's SignedOut report into a blank sign-in form.
     */
    private fun signOutMissingProfile(
        properties: CloudAccountProperties,
    ): AccountsViewModelState {
        Timber.e(
            IllegalStateException("signed in with no account profile, ${properties.authenticationMethod}")
        )
        userStateFlow.update {
            UserState.SigningOut
        }
        viewModelScope.launch {
            repo.signOut()
        }
        return AccountsViewModelState.Initialising()
    }

    /**
     * Turns an AccountError into an ErrorMessage with a Warning or Error banner status. A pending
     * email change is passed both to toUserAccount and as a Boolean flag. inFlight is reported as
     * deletingAccount.
     */
    private fun createLoggedIn(
        properties: CloudAccountProperties,
        changingEmail: String?,
        cloudState: CloudState,
        message: NotificationMessage?,
        requestedConfirmationEmailResend: Boolean,
        accountError: AccountError?,
        needsManualSignIn: Boolean = false,
        inFlight: Boolean = false,
    ) = AccountsViewModelState.LoggedIn(
        properties.toUserAccount(changingEmail),
        cloudState.toSyncStatus(),
        repo.signOutAllowed(),
        repo.questionnaireState() != null,
        needsManualSignIn,
        if (accountError != null) {
            ErrorMessage(
                accountError.stringRes,
                if (accountError.isWarning) {
                    GeneralInfoBanner.Status.Warning
                } else {
                    GeneralInfoBanner.Status.Error
                })
        } else {
            null
        },
        message,
        requestedConfirmationEmailResend,
        changingEmail = changingEmail != null,
        inFlight = inFlight,
        isOnline = cloudState.isOnline,
    )

    /**
     * Until the user edits the email, the profile email is prefilled. For example, a
     * Concepts-method profile with an unedited email gives that email with emailEntered true.
     * After an edit, the typed email and the form's own emailEntered are used.
     */
    private fun reSignInForm(
        properties: CloudAccountProperties,
        cloudState: CloudState,
        email: String?,
        emailEdited: Boolean,
        password: String?,
        emailEntered: Boolean,
        accountError: AccountError?,
        inFlight: Boolean
    ) = AccountsViewModelState.NotLoggedIn(
        email = (if (emailEdited) email else properties.email).orEmpty(),
        password = password.orEmpty(),
        hasEmailAccount = emailEntered ||
            (!emailEdited && properties.authenticationMethod == UserIdentifierType.Concepts),
        accountError = accountError,
        allowInteraction = cloudState.isOnline && !inFlight
    )

    /**
     * True only for a local account profile while online, when automatic sign-in ended as Rejected
     * or NoCredentials.
     */
    private fun needsManualSignIn(cloudState: CloudState, automaticSignIn: AutomaticSignIn) =
        cloudState.accountState == CloudAccountState.LocalAccountProfile &&
            cloudState.networkState == CloudNetworkState.Online &&
            automaticSignIn.isOneOf(
                listOf(
                    AutomaticSignIn.Rejected,
                    AutomaticSignIn.NoCredentials
                )
            )

    /**
     * Each call launches both coroutines in viewModelScope again: one auto sign-in attempt and one
     * questionnaire collector that runs until the scope ends.
     */
    fun initialise() {
        with(CoroutineScopeExtensions) {
            viewModelScope.launchWithStackTrace {
                repo.run {
                    autoSignInUnlessSignedIn()
                }
            }
            viewModelScope.launchWithStackTrace {
                repo.questionnaireStateFlow.collect { questionnaireState ->
                    when {
                        // Nothing to show: an open questionnaire closes to SignIn when it was
                        // completed, or to SignedIn otherwise. Any other user state is left
                        // unchanged.
                        questionnaireState == null || !questionnaireState.showToUser() -> {
                            userStateFlow.update {
                                if (it is UserState.Questionnaire) {
                                    if (questionnaireState?.completed == true) {
                                        UserState.SignIn()
                                    } else {
                                        UserState.SignedIn()
                                    }
                                } else {
                                    it
                                }
                            }
                        }
                        // Something to show while the questionnaire is closed: it opens unless the
                        // user is on the sign-in form. questionnaireModel is not filled here; that
                        // happens on a later emission while the screen is open, or in
                        // openQuestionnaireScreen.
                        userStateFlow.value !is UserState.Questionnaire -> {
                            userStateFlow.update {
                                // avoid automatically changing to the questionnaire
                                // if we started signing in
                                if (it !is UserState.SignIn) {
                                    UserState.Questionnaire(questionnaireState)
                                } else {
                                    it
                                }
                            }
                        }
                        userStateFlow.value is UserState.Questionnaire -> {
                            // Questionnaire already open: the model is refreshed from the latest
                            // engine state.
                            questionnaireModel.fromEngineState(questionnaireState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only resets to a blank form. A running sync-start timeout then returns early, because the
     * state is no longer InSignIn.
     */
    fun shutdown() {
        cancelSignIn()
    }

    /**
     * Adding a password goes through the change-password path with an empty old password.
     */
    fun addPasswordSubmitted(password: String) {
        changePasswordSubmitted("", password)
    }

    /**
     * Clears a pending email change and any banner.
     */
    private fun emailChangeCancelled() {
        userStateFlow.update {
            UserState.SignedIn(changingEmail = null)
        }
    }

    /**
     * The repository returns a Boolean. Either way the user lands on SignedIn, with a success
     * banner or a password-change error.
     */
    fun changePasswordSubmitted(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            val result = repo.changePassword(oldPassword, newPassword)
            userStateFlow.update {
                if (result) {
                    UserState.SignedIn(
                        notificationMessage = NotificationMessage(
                            R.string.account_password_changed,
                            GeneralInfoBanner.Status.Success,
                        )
                    )
                } else {
                    UserState.SignedIn(
                        accountError = AccountError(R.string.account_error_password_change, isWarning = false)
                    )
                }
            }
        }
    }

    /**
     * Clears any banner at once. Only a non-null AccountError from the repository updates the
     * state again; success leaves a plain SignedIn.
     */
    fun nameChanged(newName: String) {
        userStateFlow.update {
            UserState.SignedIn()
        }
        viewModelScope.launch {
            val result = repo.changeName(newName)
            if (result != null) {
                userStateFlow.update {
                    UserState.SignedIn(accountError = result)
                }
            }
        }
    }

    /**
     * A null result is treated as cancelled: the repository is told and the form is reset.
     * Otherwise the result is mapped, and the sync-start timeout is armed only if that mapping
     * produced InSignIn.
     */
    private suspend fun signInWithGoogle() {
        val loginResult = repo.signInWithGoogle()
        Timber.i("signInWithGoogle: $loginResult")
        if (loginResult != null) {
            userStateFlow.update {
                mapGoogleSignInResult(loginResult)
            }
            waitForSyncToStartIfSigningIn()
        } else {
            repo.googleSignInCancelled()
            userStateFlow.update {
                UserState.SignIn()
            }
        }
    }

    /**
     * An existing account waits on the engine in InSignIn. A new account opens a sign-up form
     * prefilled with the Google email, name and token. An account under another method, or a
     * failure, returns to the sign-in form with an error.
     */
    private fun mapGoogleSignInResult(loginResult: GoogleSignInResult): UserState =
        when (loginResult) {
            is GoogleSignInResult.SignedInExisting -> UserState.InSignIn(
                UserIdentifierType.Google
            )
            is GoogleSignInResult.SignedInNew -> UserState.SignUp(
                loginResult.email,
                name = loginResult.displayName,
                authParameters = AuthParameters.Google(loginResult.token)
            )
            is GoogleSignInResult.UseConceptsLogIn -> UserState.SignIn(
                accountError = AccountError(
                    R.string.account_error_account_exists_concepts
                )
            )
            is GoogleSignInResult.UseAppleLogIn -> UserState.SignIn(
                accountError = AccountError(
                    R.string.account_error_account_exists_apple
                )
            )
            is GoogleSignInResult.SignInFailedNoAccounts -> UserState.SignIn(
                accountError = AccountError(
                    com.dalvavel.concepts.googleauth.R.string.error_google_signin_failed_no_google_accounts,
                    linkText = com.dalvavel.concepts.googleauth.R.string.error_google_signin_failed_no_google_accounts_link,
                    linkAction = {
                        actions.add(AccountsViewModelState.Action.OpenGoogleAccountsSettingFaq)
                    }
                )
            )
            is GoogleSignInResult.SignInFailed -> UserState.SignIn(
                accountError = when {
                    // Errors are chosen in order: a specific string from the result, then the
                    // generic Google failure with its numeric code, then the unknown error.
                    loginResult.errorStringCode != null -> AccountError(
                        loginResult.errorStringCode,
                        isWarning = false,
                    )
                    loginResult.errorCode != null -> AccountError(
                        R.string.account_signin_failed_google,
                        loginResult.errorCode,
                        isWarning = false,
                    )
                    else -> AccountError(
                        R.string.account_unknown_error,
                        isWarning = false
                    )
                }
            )
        }

    /**
     * The connect flow for a user who is already signed in. Every result maps to a SignedIn
     * variant, so no sync-start timeout is needed.
     */
    fun appleLoggedInConnect(credentials: AppleAuthInterface.Credentials) {
        viewModelScope.launch {
            userStateFlow.update {
                mapAppleSignInConnectResult(repo.appleAuthConnectComplete(credentials))
            }
        }
    }

    /**
     * The repository call runs inside the update lambda, so the new state is set after it returns.
     * Only SignedInExisting leads to InSignIn and then to the timeout.
     */
    fun appleWebViewResponse(credentials: AppleAuthInterface.Credentials) {
        viewModelScope.launch {
            userStateFlow.update {
                mapAppleSignInResult(repo.appleAuthComplete(credentials))
            }
            waitForSyncToStartIfSigningIn()
        }
    }

    /**
     * Maps the result of connecting Apple to an existing account. An abort returns quietly to the
     * signed-in view, success shows an information banner, and a failure carries its own
     * AccountError.
     */
    private fun mapAppleSignInConnectResult(loginResult: AppleSignInConnectResult): UserState {
        return when (loginResult) {
            is AppleSignInConnectResult.SignUpAborted -> {
                UserState.SignedIn()
            }
            AppleSignInConnectResult.SignedInExisting.INSTANCE -> {
                UserState.SignedIn(
                    notificationMessage = NotificationMessage(
                        R.string.apple_was_connected,
                        GeneralInfoBanner.Status.Information,
                    )
                )
            }
            is AppleSignInConnectResult.SignInFailed -> {
                UserState.SignedIn(accountError = loginResult.accountError)
            }
            else -> UserState.SignedIn()
        }
    }

    /**
     * An existing account waits on the engine in InSignIn, and a new one opens the sign-up form
     * with an empty password and newsletter off. Cancel, failure, abort and an existing Concepts
     * account return to the sign-in form.
     */
    private fun mapAppleSignInResult(loginResult: AppleSignInResult): UserState {
        Timber.d("mapAppleSignInResult: $loginResult")
        return when (loginResult) {
            is AppleSignInResult.SignInCancelled -> UserState.SignIn()
            is AppleSignInResult.SignedInExisting -> UserState.InSignIn(
                UserIdentifierType.Apple
            )
            is AppleSignInResult.SignedInNew -> UserState.SignUp(
                loginResult.email,
                "",
                loginResult.name,
                loginResult.auth,
                false
            )
            is AppleSignInResult.UseConceptsLogIn -> UserState.SignIn(
                accountError = AccountError(
                    R.string.account_error_account_exists_concepts
                )
            )
            is AppleSignInResult.SignInFailed -> {
                Timber.d("sign in failed")
                UserState.SignIn(
                    accountError = loginResult.accountError
                )
            }
            // Unlike SignInCancelled, an aborted sign-up shows an error on the form.
            AppleSignInResult.SignUpAborted -> {
                Timber.i("sign up aborted detected")
                UserState.SignIn(
                    accountError = AccountError(
                        R.string.error_apple_signin_failed_aborted,
                        isWarning = false,
                    )
                )
            }
        }
    }

    /**
     * Clears banners, then toggles the newsletter in the background; the result is not shown.
     */
    fun getNewsletterTapped(checked: Boolean) {
        userStateFlow.update {
            UserState.SignedIn()
        }
        viewModelScope.launch {
            repo.toggleNewsletter(checked)
        }
    }

    /**
     * On the form, editing clears the error and keeps hasEmailAccount only if the email is
     * unchanged. For example, after checking "a@b" as existing, typing "a@bc" sets it false.
     * During sign-in or social states, only a re-sign-in edit starts a new form; other edits are
     * ignored.
     */
    fun signInEmailChanged(email: String, resigningIn: Boolean) {
        userStateFlow.update {
            when (it) {
                is UserState.SignIn -> {
                    it.copy(
                        email = email,
                        emailEdited = true,
                        accountError = null,
                        hasEmailAccount = it.hasEmailAccount && email == it.email
                    )
                }
                is UserState.InGoogleSignIn,
                is UserState.InAppleSignIn,
                is UserState.ConnectSocialFailed,
                is UserState.InSignIn -> {
                    if (resigningIn) {
                        UserState.SignIn(
                            email = email,
                            emailEdited = true
                        )
                    } else {
                        it
                    }
                }
                else -> it
            }
        }
    }

    /**
     * Password edits apply only on the sign-in form and clear its error.
     */
    fun signInPasswordChanged(password: String) {
        userStateFlow.update {
            when (it) {
                is UserState.SignIn -> {
                    it.copy(password = password, accountError = null)
                }
                else -> it
            }
        }
    }

    /**
     * The form is captured before switching to InSignIn so it can be restored with the email
     * filled in, hasEmailAccount set and inFlight cleared. A null result means success and arms
     * the sync-start timeout with that form; an error restores the form at once.
     */
    fun emailAndPasswordSubmitted(email: String, password: String) {
        Timber.i("emailAndPasswordSubmitted")
        val previousSignInState = (userStateFlow.value as? UserState.SignIn) ?: UserState.SignIn()
        userStateFlow.update {
            UserState.InSignIn(UserIdentifierType.Concepts)
        }
        viewModelScope.launch {
            val result = repo.signIn(email, password)
            val signInForm = previousSignInState.copy(email = email, hasEmailAccount = true, inFlight = false)
            if (result != null) {
                userStateFlow.update {
                    signInForm.copy(accountError = result)
                }
            } else {
                waitForSyncToStart(signInForm)
            }
        }
    }

    /**
     * Success is shown through the error slot with isWarning true, telling the user to check their
     * email; failure is shown as an error. The message goes onto the current form, or onto a new
     * one.
     */
    fun forgotPasswordTapped(email: String) {
        Timber.i("forgotPasswordTapped")
        viewModelScope.launch {
            val result = repo.forgotPassword(email)
            userStateFlow.update {
                val accountError = AccountError(
                    when (result) {
                        true -> R.string.account_check_email
                        false -> R.string.error_requesting_account_forgot_password
                    },
                    isWarning = result
                )
                when (it) {
                    is UserState.SignIn -> it.copy(accountError = accountError)
                    else -> UserState.SignIn(accountError = accountError)
                }
            }
        }
    }

    /**
     * Returns to a blank sign-in form from any state.
     */
    fun cancelSignIn() {
        userStateFlow.update {
            UserState.SignIn()
        }
    }

    /**
     * SigningOut is set first, so screenState waits for the engine's SignedOut report before
     * showing the blank form.
     */
    private suspend fun signOut() {
        userStateFlow.update {
            UserState.SigningOut
        }
        repo.signOut()
    }

    fun signOutConfirmed() {
        viewModelScope.launch {
            signOut()
        }
    }

    /**
     * Marks in-flight only while on the sign-up form. Whatever the repository returns becomes the
     * sign-in form's accountError, so a null result gives a form with no error.
     */
    fun signUpTapped(
        authParameters: AuthParameters,
        email: String? = null,
        name: String? = null,
        password: String?,
        newsletterSignUp: Boolean,
    ) {
        userStateFlow.update {
            (it as? UserState.SignUp)?.copy(inFlight = true) ?: it
        }
        viewModelScope.launch {
            val result =
                repo.signUp(authParameters, email, name, password, newsletterSignUp)
            userStateFlow.update {
                UserState.SignIn(accountError = result)
            }
        }
    }

    fun networkChanged(isOnline: Boolean) {
        repo.networkChanged(isOnline)
    }

    /**
     * The model is filled from the same repository snapshot that the new user state holds.
     */
    fun openQuestionnaireScreen() {
        userStateFlow.update {
            UserState.Questionnaire(
                repo.questionnaireState()
                    .also {
                        questionnaireModel.fromEngineState(it)
                    }
            )
        }
    }

    /**
     * Complete answers are submitted with ignoreResult true, and that submission sets SignIn
     * itself. Otherwise the screen closes straight to SignIn and the repository is notified.
     */
    fun closeQuestionnaireScreen() {
        if (questionnaireModel.isComplete()) {
            submitQuestionnaire(questionnaireModel.createUserQuestionnaire(), true)
            return
        }
        userStateFlow.update { UserState.SignIn() }
        repo.onStateChanged()
    }

    /**
     * Only switches state; the screen then shows the Apple sign-in view until appleWebViewResponse
     * delivers a result.
     */
    fun signInWithAppleTapped() {
        userStateFlow.update {
            UserState.InAppleSignIn
        }
    }

    /**
     * Sets InGoogleSignIn before the suspending sign-in starts, so the screen follows the engine
     * during the Google flow.
     */
    fun signInWithGoogleTapped() {
        Timber.i("signInWithGoogleTapped")
        userStateFlow.update {
            UserState.InGoogleSignIn
        }
        viewModelScope.launch {
            signInWithGoogle()
        }
    }

    /**
     * Connecting shows the Apple connect screen before the repository flow begins. Disconnecting
     * leaves the user state unchanged.
     */
    fun appleConnectDisconnectTapped(connect: Boolean) {
        viewModelScope.launch {
            if (connect) {
                userStateFlow.update {
                    UserState.ConnectApple
                }
                repo.beginAppleSignInConnect()
            } else {
                repo.disconnectAccountFromApple()
            }
        }
    }

    /**
     * Disconnecting leaves the user state unchanged; connecting goes through attachGoogleAccount.
     */
    fun googleConnectDisconnectTapped(connect: Boolean) {
        Timber.i("googleConnectDisconnectTapped")
        viewModelScope.launch {
            if (connect) {
                attachGoogleAccount()
            } else {
                repo.disconnectAccountFromGoogle()
            }
        }
    }

    /**
     * Success shows the logged-in view through ConnectGoogle. Failure is handled like a cancelled
     * Google sign-in and returns to the form.
     */
    private suspend fun attachGoogleAccount() {
        val googleAccountAttached = repo.attachGoogleAccount()
        if (googleAccountAttached) {
            userStateFlow.update {
                UserState.ConnectGoogle
            }
        } else {
            repo.googleSignInCancelled()
            userStateFlow.update {
                UserState.SignIn()
            }
        }
    }

    fun cancelAppleSignInConnect() {
        cancelSignIn()
    }

    /**
     * DeletingAccount shows the current account with inFlight set. Whatever the outcome, the user
     * ends on the sign-in form, and any error is logged with its specific code and message and
     * shown there.
     */
    fun deleteAccount() {
        Timber.i("deleteAccount")
        viewModelScope.launch {
            userStateFlow.update {
                UserState.DeletingAccount
            }
            val error = repo.deleteAccount()
            error?.let {
                Timber.e(
                    AccountsApiException(
                        "deleteAccount",
                        "${error.specificCode}: ${error.specificMsg}"
                    )
                )
            }
            userStateFlow.update {
                UserState.SignIn(
                    accountError = error,
                )
            }
        }
    }

    /**
     * This is the first step of email sign-in. It marks the form in-flight, which turns sign-in
     * off, and asks whether an account exists. Exists leads to the password step. An Apple or
     * Google account clears the password and shows an error. None opens a Concepts sign-up form.
     * An error shows the unknown-error text with its code.
     */
    fun emailSubmitted(email: String) {
        Timber.i("emailSubmitted")
        userStateFlow.update {
            (it as? UserState.SignIn)?.copy(inFlight = true) ?: UserState.SignIn(
                email, inFlight = true
            )
        }
        viewModelScope.launch {
            val userAccountResult = repo.doesUserHaveAccount(email)
            Timber.d("userHasAccount $userAccountResult")
            userStateFlow.update {
                // Re-reads the state, because the user may have left the form while the request
                // ran; in that case a blank form is used.
                val signIn = (it as? UserState.SignIn) ?: UserState.SignIn()
                when (userAccountResult) {
                    ExistingAccountResult.AppleAccount -> {
                        signIn.copy(
                            email = email,
                            password = null,
                            hasEmailAccount = false,
                            inFlight = false,
                            accountError = AccountError(
                                R.string.account_error_account_exists_apple,
                            )
                        )
                    }
                    is ExistingAccountResult.Error -> {
                        signIn.copy(
                            email = email,
                            inFlight = false,
                            accountError = AccountError(
                                R.string.account_unknown_error,
                                userAccountResult.cloudError.code.value,
                                isWarning = false,
                            )
                        )
                    }
                    ExistingAccountResult.Exists -> {
                        signIn.copy(
                            email = email,
                            hasEmailAccount = true,
                            inFlight = false,
                        )
                    }
                    ExistingAccountResult.GoogleAccount -> {
                        signIn.copy(
                            email = email,
                            password = null,
                            hasEmailAccount = false,
                            inFlight = false,
                            accountError = AccountError(
                                R.string.account_error_account_exists_google,
                            )
                        )
                    }
                    ExistingAccountResult.None -> {
                        UserState.SignUp(
                            email,
                            authParameters = AuthParameters.Concepts,
                            newsletterSignUp = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * This and the next three sign-up edits apply only on the sign-up form; in any other state
     * they are dropped.
     */
    fun signUpEmailChanged(email: String) {
        userStateFlow.update {
            when (it) {
                is UserState.SignUp -> {
                    it.copy(email = email)
                }
                else -> it
            }
        }
    }

    fun signUpPasswordChanged(password: String) {
        userStateFlow.update {
            when (it) {
                is UserState.SignUp -> {
                    it.copy(password = password)
                }
                else -> it
            }
        }
    }

    fun signUpNameChanged(name: String) {
        userStateFlow.update {
            when (it) {
                is UserState.SignUp -> {
                    it.copy(name = name)
                }
                else -> it
            }
        }
    }

    fun signUpNewsletterChecked(checked: Boolean) {
        Timber.i("signUpNewsletterChecked: $checked")
        userStateFlow.update {
            when (it) {
                is UserState.SignUp -> {
                    it.copy(newsletterSignUp = checked)
                }
                else -> it
            }
        }
    }

    /**
     * Validated locally. A valid address becomes the pending changingEmail, shown in the logged-in
     * view until emailChangeConfirmed runs.
     */
    fun emailChanged(email: String) {
        if (StringValidation.INSTANCE.validEmail(email)) {
            userStateFlow.update {
                UserState.SignedIn(
                    changingEmail = email
                )
            }
        } else {
            userStateFlow.update {
                UserState.SignedIn(
                    accountError = AccountError(
                        R.string.account_error_email_not_valid,
                        isWarning = false,
                    )
                )
            }
        }
    }

    /**
     * Clears the pending change first, and a null address stops there. Only a repository error
     * updates the state again; success leaves a plain SignedIn.
     */
    fun emailChangeConfirmed(newEmail: String?) {
        userStateFlow.update {
            UserState.SignedIn(changingEmail = null)
        }
        if (newEmail == null) {
            emailChangeCancelled()
            return
        }
        viewModelScope.launch {
            val error = repo.changeEmail(newEmail)
            if (error != null) {
                userStateFlow.update {
                    UserState.SignedIn(
                        accountError = error
                    )
                }
            }
        }
    }

    /**
     * Clears the sign-in form's fields but stays on SignIn, leaves every other state as it is, and
     * saves interests every time.
     */
    fun panelExited() {
        userStateFlow.update {
            when (it) {
                is UserState.SignIn -> {
                    UserState.SignIn()
                }
                else -> {
                    it
                }
            }
        }
        repo.saveInterests()
    }

    /**
     * This and the next two setters change only the model; the user state is untouched.
     */
    fun setQuestionnaireApplication(application: UserQuestionnaireApplication) {
        questionnaireModel.apply {
            setApplication(application)
        }
    }

    fun setQuestionnairePrimaryActivity(activity: UserQuestionnaireActivity) {
        questionnaireModel.apply {
            setPrimaryActivity(activity)
        }
    }

    fun setQuestionnairePrimaryUse(use: UserQuestionnaireUse) {
        questionnaireModel.apply {
            setPrimaryUse(use)
        }
    }

    /**
     * Hides the confirmation banner only after the resend call returns, and only if the
     * questionnaire is still open.
     */
    fun resendEmailQuestionnaireTapped() {
        Timber.i("resendEmailQuestionnaireTapped")
        viewModelScope.launch {
            repo.resendConfirmationEmail()
            userStateFlow.update {
                (it as? UserState.Questionnaire)?.copy(hideEmailConfirmBanner = true)
                    ?: it
            }
        }
    }

    /**
     * Replaces the user state with SignedIn so the screen can show the resend was requested.
     */
    fun resendEmailSignedInTapped() {
        Timber.i("resendEmailSignedInTapped")
        viewModelScope.launch {
            repo.resendConfirmationEmail()
            userStateFlow.update {
                UserState.SignedIn(
                    requestedConfirmationEmailResend = true
                )
            }
        }
    }

    /**
     * The resigningIn flag is read by the LocalAccountProfile branch of mapFromAccountState to
     * show the re-sign-in form.
     */
    fun goToSignInScreen() {
        userStateFlow.update {
            (it as? UserState.SignIn)?.copy(resigningIn = true)
                ?: UserState.SignIn(resigningIn = true)
        }
    }

    /**
     * Does nothing while the answers are incomplete.
     */
    fun submitQuestionnaireTapped() {
        if (questionnaireModel.isComplete()) {
            submitQuestionnaire(questionnaireModel.createUserQuestionnaire())
        }
    }

    /**
     * The questionnaire is marked in-flight only if it is still open. The screen ends on a sign-in
     * form either way, with an error and code only when the call failed and ignoreResult is false.
     */
    private fun submitQuestionnaire(questionnaire: UserQuestionnaire, ignoreResult: Boolean = false) {
        viewModelScope.launch {
            userStateFlow.update {
                (it as? UserState.Questionnaire)?.copy(inFlight = true) ?: it
            }

            val cloudError = repo.submitQuestionnaire(questionnaire)

            userStateFlow.update {
                if (cloudError != null && !ignoreResult) {
                    UserState.SignIn(
                        accountError = AccountError(
                            R.string.account_error_failed_to_submit_questionnaire,
                            cloudError.code.value
                        )
                    )
                } else {
                    UserState.SignIn()
                }
            }
        }
    }

    /**
     * Both are kotlin.time Durations passed straight to delay: 30 seconds to wait for a profile,
     * 45 seconds to wait for sync to start.
     */
    companion object {
        val PROFILE_WAIT_TIMEOUT_MS = 30.toDuration(DurationUnit.SECONDS)
        val SYNC_START_TIMEOUT_MS = 45.toDuration(DurationUnit.SECONDS)
    }
}
