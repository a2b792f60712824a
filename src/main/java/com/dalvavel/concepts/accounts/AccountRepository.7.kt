/*
 * Mirrors a cloud account controller into Kotlin flows and reacts to its listener callbacks.
 * onPropertiesChanged and onStateChanged each read a fresh snapshot from the controller, push it
 * into a MutableStateFlow, and the public flows are mapped from those two. State transitions drive
 * the side effects: sign-out cleanup and event, a deferred silent sign-in, and credential caching.
 * Purchases passed to setPurchases are kept and resubmitted once the account becomes confirmed.
 * networkChanged should be called before setPurchases, because receipt submission is skipped while
 * the stored flag is false.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.model.GetLoginMethodResponse
import com.dalvavel.concepts.accounts.model.getLoginMethod
import com.dalvavel.concepts.accounts.model.resendConfirmationEmail
import com.dalvavel.concepts.accounts.model.resetPassword
import com.dalvavel.concepts.accounts.model.validatePlayStoreReceipt
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountController
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseStatus
import com.dalvavel.concepts.core.Cloud.CloudAccountListener
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudAccountState
import com.dalvavel.concepts.core.Cloud.CloudErrorCode
import com.dalvavel.concepts.core.Cloud.CloudReceiptController
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.findSubscriptionReceipt
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.isOneOf
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.AppLogs

class AccountRepository(
    private val accountController: CloudAccountController,
    private val receiptController: CloudReceiptController,
    private val userSupport: UserSupport,
    private val cachedCredentials: CachedCredentials,
    private val analytics: Analytics,
    private val enabled: Boolean,
) : CloudAccountListener {

    sealed class Event {
        data object UserWasSignedOut : Event()
    }

    /**
     * Everything launched here (auto sign-in, forgetting the restore key, receipt validation) runs
     * in this scope, which MainScope binds to the main dispatcher.
     */
    private val accountScope = MainScope()
    private val events = MutableEventFlow<Event>()

    /**
     * Both flows are seeded from the controller at construction, so collectors get a value before
     * any listener callback fires.
     */
    private val propertiesFlow: MutableStateFlow<CloudAccountProperties> = MutableStateFlow(accountController.properties())
    private val stateFlow: MutableStateFlow<CloudState> = MutableStateFlow(accountController.state())
    /**
     * Reset to NotAttempted on every SignedOut state and set to SignedIn whenever the state counts
     * as signed in.
     */
    private val automaticSignInFlow = MutableStateFlow(AutomaticSignIn.NotAttempted)

    val eventsFlow: Flow<Event> = events
    val engineStateFlow: Flow<CloudState> = stateFlow
    val emailSignupState: Flow<EmailSignupState> = MutableStateFlow(EmailSignupState.Unknown)

    private var inGoogleSignInFlow: Boolean = false
    /**
     * Holds the previous callback's signed-in status, so onStateChanged can tell a real sign-out
     * from a repeated SignedOut state.
     */
    private var signedIn: Boolean = false
    private var silentSignInPending: Boolean = false

    /**
     * Used for edge detection: only a false-to-true change of readyForSignIn can trigger the
     * pending silent sign-in.
     */
    private var wasReadyForSignIn = false
    /**
     * The last purchases given to setPurchases, kept so they can be resubmitted when the account
     * becomes confirmed.
     */
    private var iaps: IAPResults? = null
    private var networkAvailable = false

    val signedUpToNewsletterFlow by lazy { propertiesFlow.map { it.signedUpToNewsletter } }

    val accountStateFlow: Flow<CloudAccountState> by lazy { stateFlow.map { it.accountState } }

    val licenseSourceFlow by lazy { propertiesFlow.map { it.licenseSource } }

    val licenseTierFlow by lazy { propertiesFlow.map { it.licenseTier } }

    /**
     * The mapped properties value is ignored; each properties emission re-queries the controller's
     * questionnaire.
     */
    val questionnaireStateFlow by lazy { propertiesFlow.map { questionnaireState() } }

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
                    AppLogs.logger.w("doesUserHaveAccount - ${response.error}")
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

    fun questionnaireState(): UserQuestionnaire {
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
        AppLogs.logger.d("onRefreshSignin")
        // autoSignIn suspends, so it runs in a coroutine rather than inside the callback.
        accountScope.launchWithStackTrace {
            autoSignIn()
        }
    }

    override fun onStateChanged() {
        val newState = accountController.state()

        // The enum name gets spaces added so the support log shows a readable status.
        userSupport.log("Account Status", newState.accountState.name.addSpaces())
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

            AppLogs.logger.d("submitReceipt $subscriptionReceipt")

            accountScope.launchWithStackTrace {
                // A null result from validatePlayStoreReceipt means the receipt was accepted.
                val error = receiptController.validatePlayStoreReceipt(
                    subscriptionReceipt.receiptData,
                    subscriptionReceipt.signature,
                )
                if (error == null) {
                    AppLogs.logger.d("submit receipt success ")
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
                        AppLogs.logger.w(exception)
                    } else {
                        AppLogs.logger.e(exception)
                    }
                }
            }
        }
    }
}
