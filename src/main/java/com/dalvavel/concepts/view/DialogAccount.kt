/*
 * Shows the account dialog's content as a flipper holding one child view per account screen state,
 * driven by the view model's screen state. On attach it opens a main-thread coroutine scope that
 * collects connectivity and screen state; each state goes through updateViewFromState. That method
 * builds the matching child on first use, resets and wires it when the displayed child changes,
 * and then pushes the state into it. User actions either call the view model directly or are
 * emitted as Event values on eventFlow for the host to handle and hand back through consumeEvent.
 * Colors given to tintContent are stored so that children built later match, and detaching cancels
 * the scope.
 */
package com.dalvavel.concepts.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.accounts.AccountsViewModelState.AppleSignIn
import com.dalvavel.concepts.accounts.AccountsViewModelState.AppleSignInConnect
import com.dalvavel.concepts.accounts.AccountsViewModelState.EnterAccountDetails
import com.dalvavel.concepts.accounts.AccountsViewModelState.Initialising
import com.dalvavel.concepts.accounts.AccountsViewModelState.LoggedIn
import com.dalvavel.concepts.accounts.AccountsViewModelState.NotLoggedIn
import com.dalvavel.concepts.accounts.AccountsViewModelState.QuestionnaireScreen
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.accounts.apple.view.AppleSignInView
import com.dalvavel.concepts.accounts.view.AccountInitialisingView
import com.dalvavel.concepts.accounts.view.AccountSignUpView
import com.dalvavel.concepts.accounts.view.AccountSignedInView
import com.dalvavel.concepts.accounts.view.AccountSignedOutView
import com.dalvavel.concepts.accounts.view.QuestionnaireView
import com.dalvavel.concepts.apple.AppleAuthInterface
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.databinding.DialogAccountContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.ConceptsLinks.Medium
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.EventFlowListenerAdapter
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.DialogAccount.Event.DeleteAccount
import com.dalvavel.concepts.view.DialogAccount.Event.ShowAddPasswordDialog
import com.dalvavel.concepts.view.DialogAccount.Event.ShowChangePasswordDialog
import com.dalvavel.concepts.view.DialogAccount.Event.ShowConfirmDisconnectAppleDialog
import com.dalvavel.concepts.view.DialogAccount.Event.ShowConfirmDisconnectGoogleDialog
import com.dalvavel.concepts.view.DialogAccount.Event.ShowConfirmSignOutDialog
import com.dalvavel.concepts.view.DialogAccount.Event.ShowProShop
import com.dalvavel.concepts.view.extensions.displayedChild
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.cancel
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * The lateinit fields below are filled by Hilt injection and must be set before onAttachedToWindow
 * runs, because attach reads viewModel and connectivityFlow at once; reading a lateinit before it
 * is assigned throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class DialogAccount
    /**
     * Only the two-argument constructor exists, the one used when the view is inflated from a
     * layout, and attrs is non-null.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) :
    Hilt_DialogAccount(context, attrs),
    View.OnClickListener,
    View.OnHoverListener,
    Tintable {
        @Inject
        lateinit var activity: Activity

        @Inject
        lateinit var viewModel: AccountsViewModel

        @Inject
        lateinit var termsPrivacyListener: TermsPrivacyListener

        // Only the available flag of each emission is used; it drives networkAvailable and the
        // no-network banner.
        @Inject
        lateinit var connectivityFlow: Flow<Connectivity.ConnectionAvailability>

        @Inject
        lateinit var userSupport: UserSupport

        // All hover events on this view are delegated to this helper through onHover.
        private val handHover = HandHover(context)
        // Stays false until the first connectivity emission after attach, so clicks before then
        // show the no-network toast unless the action supports offline use.
        private var networkAvailable: Boolean = false
        // One-shot events for the host; once the host has handled an event, it passes it back
        // through consumeEvent, which calls consumed on this flow.
        private val events = MutableEventFlow<Event>()
        val eventFlow: Flow<Event> = events.flow
        // Inflated with attachToParent set to true, so the content layout becomes this view's
        // child during construction, before any state arrives.
        private val binding: DialogAccountContentBinding = DialogAccountContentBinding.inflate(LayoutInflater.from(context), this, true)

        // view updates
        private var forceUpdate = true

        // Entry i is the view class shown at flipper child i. This holds only because classes are
        // appended here in the same order their views are appended to the flipper, and neither
        // list is ever trimmed.
        private val layoutIndexes = ArrayList<KClass<*>>()

        // Each view reference stays null until its state is first shown, so the setup, update,
        // clear and tint calls made through ?. do nothing before then.
        private var signedInView: AccountSignedInView? = null
        private var signedOutView: AccountSignedOutView? = null
        private var signUpView: AccountSignUpView? = null
        private var appleView: AppleSignInView? = null
        private var initialisingView: AccountInitialisingView? = null
        private var questionnaireView: QuestionnaireView? = null

        // Both colors are 0 until tintContent is first called; they are also read by lightColor to
        // fill the lightMode flag of emitted events.
        private var backgroundColor: Int = 0
        private var foregroundColor: Int = 0

        // QuestionnaireView reports through questionnaireEventAdapter into this flow, which
        // launchQuestionnaireCollectors reads.
        private val questionnaireEvents = MutableEventFlow<QuestionnaireView.Event>()
        private val questionnaireEventAdapter = EventFlowListenerAdapter(questionnaireEvents)
        // Non-null only between onAttachedToWindow and onDetachedFromWindow; every launch uses ?.,
        // so nothing starts while detached.
        private var listenScope: CoroutineScope? = null

        // Each lightMode flag is computed from the current background color at the moment the
        // event is emitted, so the host can style the dialog it opens to match.
        sealed class Event {
            /**
             * isDangerous carries the isCancelOnDangerous value passed by the signed-in view.
             */
            data class ShowConfirmSignOutDialog(val lightMode: Boolean, val isDangerous: Boolean) : Event()

            data class DeleteAccount(val lightMode: Boolean) : Event()

            data class ShowAddPasswordDialog(val lightMode: Boolean) : Event()

            data class ShowChangePasswordDialog(val lightMode: Boolean) : Event()

            data class ShowConfirmDisconnectGoogleDialog(val lightMode: Boolean) : Event()

            data class ShowConfirmDisconnectAppleDialog(val lightMode: Boolean) : Event()

            data object ShowProShop : Event()
        }

        // Call this after handling an event taken from eventFlow.
        fun consumeEvent(event: Event) {
            events.consumed(event)
        }

        private fun returnToSignIn() {
            viewModel.cancelSignIn()
        }

        // Each state's view is created once and added to the flipper; its class records its child index
        private fun getLayoutIndexInFlipper(state: AccountsViewModelState): Int {
            // Example: the first state is NotLoggedIn, so indexOf on the empty list gives -1, the
            // signed-out view is built and added, and 0 is returned. A later AppleSignIn returns
            // 1. AppleSignInConnect then finds AppleSignInView at 1 and reuses that child.
            val viewClass =
                when (state) {
                    is NotLoggedIn -> AccountSignedOutView::class
                    is EnterAccountDetails -> AccountSignUpView::class
                    is LoggedIn -> AccountSignedInView::class
                    is Initialising -> AccountInitialisingView::class
                    is AppleSignIn -> AppleSignInView::class
                    is AppleSignInConnect -> AppleSignInView::class
                    is QuestionnaireScreen -> QuestionnaireView::class
                }
            // takeIf turns -1 into null, so the elvis branch runs only for a class not seen
            // before.
            return layoutIndexes
                .indexOf(viewClass)
                .takeIf { it != -1 }
                ?: run {
                    // The class is recorded before its view is appended; together these two steps
                    // keep list position and child index equal.
                    layoutIndexes.add(viewClass)
                    (
                        when (state) {
                            is NotLoggedIn -> AccountSignedOutView(context, ::forgotPasswordWrapper).apply {
                                signedOutView = this
                                tintContent(backgroundColor, foregroundColor)
                            }

                            is EnterAccountDetails -> AccountSignUpView(context).apply {
                                signUpView = this
                                tintContent(backgroundColor, foregroundColor)
                            }

                            is LoggedIn -> AccountSignedInView(context).apply {
                                signedInView = this
                                tintContent(backgroundColor, foregroundColor)
                            }

                            is Initialising -> AccountInitialisingView(context).apply {
                                initialisingView = this
                                tintContent(backgroundColor, foregroundColor)
                            }

                            is AppleSignIn, is AppleSignInConnect -> AppleSignInView(context).apply {
                                appleView = this
                                tintContent(backgroundColor, foregroundColor)
                            }

                            is QuestionnaireScreen -> QuestionnaireView(context).apply {
                                questionnaireView = this
                                tintContent(backgroundColor, foregroundColor)
                                // These collectors start when the questionnaire view is first
                                // built, in whatever listenScope exists then, and again on each
                                // later attach. If listenScope is null at that moment, neither
                                // collector starts here.
                                launchQuestionnaireCollectors()
                            }
                        }
                        ).apply {
                        // Full width, height wrapping its content inside the flipper.
                        binding.accountStateFlipper.addView(
                            this,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ),
                        )
                    }
                    // The new child is the last one, so its index is childCount - 1, which equals
                    // its position in layoutIndexes.
                    binding.accountStateFlipper.childCount - 1
                }
        }

        // All four terms and privacy helpers pass Medium.Account; the sign-up and signed-in
        // variants behave the same.
        private fun showTermsFromSignUp() {
            termsPrivacyListener.onShowTerms(Medium.Account)
        }

        private fun showPrivacyPolicyFromSignUp() {
            termsPrivacyListener.onShowPrivacyPolicy(Medium.Account)
        }

        private fun showTermsFromSignedIn() {
            termsPrivacyListener.onShowTerms(Medium.Account)
        }

        private fun showPrivacyPolicyFromSignedIn() {
            termsPrivacyListener.onShowPrivacyPolicy(Medium.Account)
        }

        // Resets the target view's input before setup. The Initialising, Apple and questionnaire
        // views have nothing to clear here.
        private fun clearContent(state: AccountsViewModelState) {
            when (state) {
                is NotLoggedIn -> signedOutView?.clear()
                is Initialising -> {
                }

                is EnterAccountDetails -> signUpView?.clear()
                is LoggedIn -> signedInView?.clear()
                is AppleSignIn, is AppleSignInConnect -> {
                }

                is QuestionnaireScreen -> Unit
            }
            // Scrolls back to the top so a newly shown child does not open at the previous child's
            // scroll offset.
            binding.contentScroller.scrollTo(0, 0)
        }

        // Runs only when the displayed child changes or forceUpdate is set. NotLoggedIn and
        // LoggedIn pass this view as the click listener, so their buttons end in onClick.
        private fun setupContent(state: AccountsViewModelState) {
            when (state) {
                is NotLoggedIn ->
                    signedOutView?.setup(
                        viewModel,
                        this,
                    )

                is Initialising -> initialisingView?.setup(::showTermsFromSignUp, ::showPrivacyPolicyFromSignUp)
                is EnterAccountDetails ->
                    signUpView?.setup(state, viewModel, ::showPrivacyPolicyFromSignUp)

                is LoggedIn ->
                    signedInView?.setup(
                        viewModel,
                        this,
                        ::resendSignedInEmailWrapper,
                        ::showTermsFromSignedIn,
                        ::showPrivacyPolicyFromSignedIn,
                        ::showProShopWrapper,
                        ::deleteAccountWrapper,
                        ::showConfirmSignOutWrapper,
                        ::goToSignInWrapper,
                        ::emailChangeConfirmedWrapper,
                        ::openQuestionnaireWrapper,
                    )

                is AppleSignIn ->
                    appleView?.setup(
                        url = "https://app.example/t/auth/apple/webview_start",
                        redirectUrl = "https://app.example/t/auth/apple/webview_redirect",
                        ::cancelSignInWrapper,
                        ::appleWebViewResponseWrapper,
                    )

                is AppleSignInConnect ->
                    appleView?.setup(
                        url = "https://app.example/t/auth/apple/webview_start",
                        redirectUrl = "https://app.example/t/auth/apple/webview_redirect",
                        ::cancelAppleSignInConnectWrapper,
                        ::appleLoggedInConnectWrapper,
                    )

                is QuestionnaireScreen ->
                    questionnaireView?.setup(
                        eventListener = questionnaireEventAdapter,
                        emailConfirmed = !state.showConfirmEmailBanner,
                        showBanner = true,
                        existing = state.questionnaireForm,
                        showSkipAndBack = true,
                        showEmailBanner = true,
                    )
            }
        }

        // Passes the signed-in view's flag on as isDangerous, and derives lightMode from the
        // current background.
        private fun showConfirmSignOutWrapper(isCancelOnDangerous: Boolean) {
            events.add(
                ShowConfirmSignOutDialog(
                    lightColor(backgroundColor),
                    isCancelOnDangerous,
                ),
            )
        }

        private fun deleteAccountWrapper() {
            events.add(DeleteAccount(lightColor(backgroundColor)))
        }

        private fun showProShopWrapper() {
            events.add(ShowProShop)
        }

        // These wrappers are handed to child views as function references and forward straight to
        // the view model, or to events for host-side dialogs.
        private fun resendSignedInEmailWrapper() {
            viewModel.resendEmailSignedInTapped()
        }

        private fun cancelSignInWrapper() {
            viewModel.cancelSignIn()
        }

        private fun emailChangeConfirmedWrapper(email: String?) {
            viewModel.emailChangeConfirmed(email)
        }

        private fun openQuestionnaireWrapper() {
            viewModel.openQuestionnaireScreen()
        }

        private fun forgotPasswordWrapper(email: String) {
            viewModel.forgotPasswordTapped(email)
        }

        private fun goToSignInWrapper() {
            viewModel.goToSignInScreen()
        }

        // Given to signUpView.update; it reaches viewModel.cancelSignIn through returnToSignIn.
        private fun returnToSignInFromUpdate() {
            returnToSignIn()
        }

        private fun appleWebViewResponseWrapper(credentials: AppleAuthInterface.Credentials) {
            viewModel.appleWebViewResponse(credentials)
        }

        private fun cancelAppleSignInConnectWrapper() {
            viewModel.cancelAppleSignInConnect()
        }

        private fun appleLoggedInConnectWrapper(credentials: AppleAuthInterface.Credentials) {
            viewModel.appleLoggedInConnect(credentials)
        }

        // Called for every screen-state emission on the main dispatcher. Example: a repeated
        // LoggedIn state with the signed-in child already shown and forceUpdate false skips clear
        // and setup, but still calls update.
        private fun updateViewFromState(state: AccountsViewModelState) {
            with(binding) {
                val layoutIndexInFlipper = getLayoutIndexInFlipper(state)
                // A change is needed when this is the first state since attach, or when the state
                // maps to a different child than the one displayed.
                val shouldChange = forceUpdate || accountStateFlipper.displayedChild() != layoutIndexInFlipper
                if (shouldChange) {
                    // Cleared first, so only one emission per attach is forced through clear and
                    // setup.
                    forceUpdate = false
                    clearContent(state)
                    setupContent(state)
                    // The child is shown only after it has been cleared and set up, so it never
                    // appears with stale content.
                    accountStateFlipper.displayedChild(layoutIndexInFlipper)
                }

                // Runs on every emission, changed or not, so fields inside the current child
                // follow each new state.
                when (state) {
                    is NotLoggedIn -> signedOutView?.update(state)

                    is Initialising -> initialisingView?.setEmailAndName(state.email, state.name)
                    is EnterAccountDetails -> signUpView?.update(state, ::returnToSignInFromUpdate)
                    is LoggedIn -> signedInView?.update(state)
                    is AppleSignIn, is AppleSignInConnect -> {}
                    is QuestionnaireScreen -> questionnaireView?.updateFromStateChange(
                        showEmailConfirm = state.showConfirmEmailBanner,
                        inFlight = state.inFlight,
                    )
                }
            }
        }

        // Starts two collectors in listenScope. The first turns questionnaire view events into
        // view model calls or a privacy-policy request, then marks each event consumed. The second
        // pushes each user-questionnaire value into the view.
        private fun launchQuestionnaireCollectors() {
            with(CoroutineScopeExtensions) {
                listenScope?.launchWithStackTrace {
                    questionnaireEvents.flow.collect { event ->
                        when (event) {
                            is QuestionnaireView.Event.ActivityChosen -> viewModel.setQuestionnairePrimaryActivity(event.activity)
                            is QuestionnaireView.Event.PrimaryUseChosen -> viewModel.setQuestionnairePrimaryUse(event.primaryUse)
                            is QuestionnaireView.Event.ApplicationChosen -> viewModel.setQuestionnaireApplication(event.application)
                            is QuestionnaireView.Event.Submitted -> viewModel.submitQuestionnaireTapped()
                            is QuestionnaireView.Event.Dismissed -> error("Only applicable to the standalone questionnaire")
                            is QuestionnaireView.Event.ConfirmEmailTapped -> viewModel.resendEmailQuestionnaireTapped()
                            is QuestionnaireView.Event.GoBackTapped -> viewModel.closeQuestionnaireScreen()
                            is QuestionnaireView.Event.PrivacyPolicyTapped -> termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.Account)
                        }
                        // Marked consumed only after its handler returns.
                        questionnaireEvents.consumed(event)
                    }
                }
                listenScope?.launchWithStackTrace {
                    viewModel.questionnaireModel.userQuestionnaireFlow.collect { userQuestionnaire ->
                        questionnaireView?.updateFromModel(userQuestionnaire)
                    }
                }
            }
        }

        // Opens a fresh scope on each attach and starts the connectivity and screen-state
        // collectors in it.
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Makes the first state after a reattach rerun clear and setup even if the same child
            // is still displayed.
            forceUpdate = true

            // scope for the listeners, cancelled in onDetachedFromWindow
            listenScope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
            // Children survive detach, so an existing questionnaire view needs its collectors
            // restarted in the new scope. A view not yet built starts them itself when
            // getLayoutIndexInFlipper creates it.
            if (questionnaireView != null) launchQuestionnaireCollectors()
            with(CoroutineScopeExtensions) {
                listenScope?.launchWithStackTrace {
                    // Updates the gate used by onClick and shows the banner while offline.
                    connectivityFlow
                        .map { availability -> availability.available }
                        .collect { isAvailable ->
                            networkAvailable = isAvailable
                            binding.noNetworkBanner.showBanner(!isAvailable)
                        }
                }

                listenScope?.launchWithStackTrace {
                    // Collected on Dispatchers.Main, so updateViewFromState touches views on the
                    // main thread.
                    viewModel.screenState.collect { state ->
                        Timber.d("state: $state")
                        updateViewFromState(state)
                    }
                }
            }
        }

        // signOut is the only action allowed without a network.
        private fun actionSupportsOffline(viewId: Int) =
            when (viewId) {
                R.id.signOut -> true
                else -> false
            }

        override fun onClick(v: View?) {
            // && binds tighter than ||, so this reads networkAvailable || (v != null &&
            // offline-capable). A null view while offline shows the toast.
            if (networkAvailable || v != null && actionSupportsOffline(v.id)) {
                // Ids not listed here are ignored, even when the network check passes.
                when (v?.id) {
                    R.id.logInSignInGoogleButton -> {
                        // The typed username is cleared before the Google or Apple flow starts.
                        signedOutView?.clearUsername()
                        viewModel.signInWithGoogleTapped()
                    }

                    // Connecting calls the view model at once with true, while disconnecting first
                    // asks the host for a confirmation dialog through an event.
                    R.id.googleConnect -> viewModel.googleConnectDisconnectTapped(true)
                    R.id.googleDisconnect -> events.add(ShowConfirmDisconnectGoogleDialog(lightColor(backgroundColor)))

                    R.id.changePassword -> events.add(ShowChangePasswordDialog(lightColor(backgroundColor)))
                    R.id.addPassword -> events.add(ShowAddPasswordDialog(lightColor(backgroundColor)))

                    R.id.appleConnect -> viewModel.appleConnectDisconnectTapped(true)
                    R.id.appleDisconnect -> events.add(ShowConfirmDisconnectAppleDialog(lightColor(backgroundColor)))

                    R.id.logInSignInAppleButton -> {
                        signedOutView?.clearUsername()
                        viewModel.signInWithAppleTapped()
                    }
                }
            } else {
                // Shown for every blocked click, whatever the view.
                Toast.makeText(context, com.dalvavel.concepts.common.R.string.no_network_connection, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onDetachedFromWindow() {
            // Cancelling stops every collector launched in the scope, including the questionnaire
            // ones; nulling the field makes later launches do nothing until the next attach.
            listenScope?.let { it.cancel(null) }
            listenScope = null
            super.onDetachedFromWindow()
        }

        override fun onHover(
            v: View?,
            event: MotionEvent?,
        ) = handHover.onHover(v, event)

        // Stores the colors for children built later, then tints the existing ones; as? Tintable
        // skips null children and any child that is not Tintable. The no-network banner is tinted
        // as well.
        override fun tintContent(
            backgroundColor: Int,
            foregroundColor: Int,
        ) {
            this.backgroundColor = backgroundColor
            this.foregroundColor = foregroundColor

            arrayOf<Any?>(
                initialisingView,
                signedOutView,
                signedInView,
                appleView,
                signUpView,
                questionnaireView,
            ).forEach { (it as? Tintable)?.tintContent(backgroundColor, foregroundColor) }
            binding.noNetworkBanner.tintContent(backgroundColor, foregroundColor)
        }
    }
