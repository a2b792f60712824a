/*
 * Drives a multi-page reverse-trial popup by merging a shown slot, sign-in status, page position,
 * welcome text and newsletter email into one nullable State, plus one-off Event and MiniStoreEvent
 * streams. The UI sends UIEvents to uiEvent, which either changes private state flows or adds
 * Events. The UI reports handled Events back through consumeEvent, which marks them consumed and
 * records why the popup was dismissed. Account status arrives through signedIn and
 * setAccountSubscriber and the detection methods.
 */
package com.dalvavel.concepts.reversetrial

import android.icu.text.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.accounts.NewsletterSignUpState
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.composable.WelcomeBackType
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.StringValidation
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ReverseTrialStartViewModel(
    accountEmailStateFlow: Flow<NewsletterSignUpState>,
    private val promoId: String,
    private val durationDays: Int = 7,
    private val dateNow: () -> Date = { Date() },
) : ViewModel() {
    sealed class Event {
        data class NewsletterSubmitted(val emailAddress: String, val promoId: String) : Event()
        data object PurchaseNow : Event()
        data object ShowAccount : Event()
        data object ShowTerms : Event()
        data object ShowPrivacyPolicy : Event()
        data object SignedInPro : Event()
        data object Cancelled : Event()
        data object UserAlreadySignedUpToNewsletter : Event()
        data object NewsletterSkipped : Event()
    }

    enum class Dismissed {
        FlowCompleted,
        SignedIntoPro,
        Purchased
    }

    // Formatted once at construction with the full date style. expiryDate is a getter with no
    // backing field and reads only constructor parameters, so calling it here before its
    // declaration works. For example, with dateNow giving the 1st of a month and durationDays of
    // 7, the formatted date is the 8th.
    private val trialEndDate = DateFormat.getDateInstance(DateFormat.FULL).format(expiryDate)

    private val _miniStoreEvents = MutableEventFlow<MiniStoreEvent>()
    val miniStoreEvents: Flow<MiniStoreEvent> = _miniStoreEvents.flow

    private val _events = MutableEventFlow<Event>()
    val events = _events.flow

    // private state
    private val popupSlot = MutableStateFlow<InterstitialViewModel.Slot?>(null)
    // Drives both the page count and whether the welcome page offers sign-in, so one signedIn call
    // updates both.
    private val userSignedIn = MutableStateFlow(false)

    // Signed-in users get 2 pages and everyone else gets 4. nextPage and PageChanged do not clamp
    // the index against this count.
    private val pageCount: Flow<Int> =
        userSignedIn.map { isSignedIn -> if (isSignedIn) 2 else 4 }

    // The page index starts at 0. The dismissed and welcomeBack fields stay null until an event or
    // account method sets them.
    private val popUpState = MutableStateFlow(TrialPopUpState(0))

    private val welcomeState: Flow<TrialWelcomeState> =
        userSignedIn.map { TrialWelcomeState(!it, trialEndDate, durationDays) }

    private val newsletterState = MutableStateFlow(TrialNewsletterState("", true))

    // public state
    val stateFlow: StateFlow<State?> = combine(
        combine(popupSlot, pageCount, popUpState) { slot, pageCount, popUpState ->
            Triple(slot, pageCount, popUpState)
        },
        welcomeState,
        combine(newsletterState, accountEmailStateFlow) { trialNewsletterState, accountStateNewsLetter -> trialNewsletterState to accountStateNewsLetter },
    ) { (slot, pageCount, popUpState), welcomeState, (newsletterState, accountState) ->
        // Don't show newsletter state if on a user account with an email address
        val newsletter = newsletterState.takeIf {
            // If the account has a non-blank email, that email replaces whatever was typed, with
            // editing off and submit on. The !! cannot fail there, because this branch runs only
            // when isNullOrBlank returned false.
            accountState.email.isNullOrBlank()
        } ?: TrialNewsletterState(
            newsletterEmailAddress = accountState.email!!,
            editEnabled = false,
            submitEnabled = true,
        )

        // State stays null until a Shown UI event supplies a slot. Because sharing is Eagerly, the
        // upstream flows are collected from construction onward.
        slot?.let {
            State(
                slot = it,
                pageCount = pageCount,
                popUpState = popUpState,
                welcomeState = welcomeState,
                newsletterState = newsletter
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null,
    )

    val state: State?
        get() = stateFlow.value

    init {
        // Waits for the first moment the popup is on page index 1 while the account reports
        // signedUp. It then adds the event once and finishes, because first() cancels collection
        // after that single match.
        viewModelScope.launchWithStackTrace {
            // once the second page is showing and the account is already signed up
            // to the newsletter, report it
            popUpState.map { it.currentPageIndex }
                .combine(accountEmailStateFlow.map { it.signedUp }) { pageIndex, subscribed -> pageIndex to subscribed }
                .filter { (pageIndex, subscribed) -> pageIndex == 1 && subscribed }
                .first()
            // When the UI consumes this event, consumeEvent marks the flow FlowCompleted.
            _events.add(Event.UserAlreadySignedUpToNewsletter)
        }
    }

    // derived properties
    private val expiryDate: Date
        get() = dateNow().plusDays(durationDays)

    // actions
    private fun nextPage(state: TrialPopUpState): TrialPopUpState =
        state.copy(currentPageIndex = state.currentPageIndex + 1)

    // Used by essentialsDetected, oneOffPurchaseDetected and storeSubscriptionDetected. Each of
    // them always sets Normal and overwrites any type chosen earlier by setAccountSubscriber.
    private fun showWelcomeBack() {
        popUpState.update { it.copy(welcomeBack = WelcomeBackType.Normal) }
    }

    fun consumeEvent(event: Event) {
        // Marks the event handled before applying its effect. Events that only open another screen
        // leave popUpState unchanged.
        _events.consumed(event)
        when (event) {
            is Event.NewsletterSubmitted -> popUpState.update { it.copy(dismissed = Dismissed.FlowCompleted) }
            Event.PurchaseNow -> Unit
            Event.ShowAccount -> Unit
            Event.ShowTerms -> Unit
            Event.ShowPrivacyPolicy -> Unit
            // Both StartSketching and CloseButtonTapped lead here through SignedInPro.
            Event.SignedInPro -> popUpState.update { it.copy(dismissed = Dismissed.SignedIntoPro) }
            Event.Cancelled -> popUpState.update { it.copy(dismissed = Dismissed.Purchased) }
            Event.UserAlreadySignedUpToNewsletter -> popUpState.update { it.copy(dismissed = Dismissed.FlowCompleted) }
            Event.NewsletterSkipped -> popUpState.update { it.copy(dismissed = Dismissed.FlowCompleted) }
        }
    }

    fun consumeMiniStoreEvent(event: MiniStoreEvent) {
        _miniStoreEvents.consumed(event)
    }

    fun essentialsDetected() = showWelcomeBack()
    fun oneOffPurchaseDetected() = showWelcomeBack()

    // A non-subscriber call changes nothing and keeps any earlier welcomeBack. For subscribers,
    // the education flag takes priority. For example, isEdu = true with isProOrTeams = true gives
    // Education, and isEdu = false with isProOrTeams = false gives Normal.
    fun setAccountSubscriber(isSubscriber: Boolean, isProOrTeams: Boolean, isEdu: Boolean) {
        if (isSubscriber) {
            val welcomeBackType = when {
                !isEdu -> if (isProOrTeams) WelcomeBackType.Teams else WelcomeBackType.Normal
                else -> WelcomeBackType.Education
            }
            popUpState.update { it.copy(welcomeBack = welcomeBackType) }
        }
    }

    fun signedIn(signedIn: Boolean) {
        // Flipping this recomputes pageCount and TrialWelcomeState.showSignIn through their map
        // operators.
        userSignedIn.update { signedIn }
    }

    fun storeSubscriptionDetected() = showWelcomeBack()

    // view events
    sealed class UIEvent {
        data class Shown(val slot: InterstitialViewModel.Slot) : UIEvent()
        data object StartFreeTrialTapped : UIEvent()
        data object SignInTapped : UIEvent()
        data object PrivacyPolicyTapped : UIEvent()
        data object TermsOfServiceTapped : UIEvent()
        data object CloseButtonTapped : UIEvent()
        data class PageChanged(val page: Int) : UIEvent()
        data object StartSketching : UIEvent()
        data object NewsletterSkipTapped : UIEvent()
        data class NewsletterEmailChanged(val emailAddress: String) : UIEvent()
        data class NewsletterSignUpTapped(val email: String) : UIEvent()
    }

    fun uiEvent(event: UIEvent) {
        when (event) {
            is UIEvent.Shown -> popupSlot.update { event.slot }
            // Moves forward exactly one page relative to the current index, unlike PageChanged,
            // which sets the index outright.
            UIEvent.StartFreeTrialTapped -> popUpState.update { nextPage(it) }
            UIEvent.SignInTapped -> _events.add(Event.ShowAccount)
            UIEvent.PrivacyPolicyTapped -> _events.add(Event.ShowPrivacyPolicy)
            UIEvent.TermsOfServiceTapped -> _events.add(Event.ShowTerms)
            is UIEvent.PageChanged -> popUpState.update { it.copy(currentPageIndex = event.page) }
            is UIEvent.NewsletterSignUpTapped ->
                _events.add(
                    Event.NewsletterSubmitted(
                        emailAddress = event.email,
                        promoId = promoId
                    )
                )
            UIEvent.StartSketching -> _events.add(Event.SignedInPro)
            UIEvent.CloseButtonTapped -> _events.add(Event.SignedInPro)
            UIEvent.NewsletterSkipTapped -> _events.add(Event.NewsletterSkipped)
            is UIEvent.NewsletterEmailChanged ->
                newsletterState.update {
                    TrialNewsletterState(
                        newsletterEmailAddress = event.emailAddress.trim(),
                        editEnabled = true
                    )
                }
        }
    }

    data class State(
        val slot: InterstitialViewModel.Slot,
        val pageCount: Int,
        val popUpState: TrialPopUpState,
        val welcomeState: TrialWelcomeState,
        val newsletterState: TrialNewsletterState
    ) {
        /**
         * A shortcut so views can read the page position without reaching into popUpState.
         */
        val currentPageIndex: Int
            get() = popUpState.currentPageIndex
    }

    data class TrialWelcomeState(
        val showSignIn: Boolean,
        val trialEndDate: String,
        val durationDays: Int = 7,
    )

    // submitEnabled follows email validation only when no explicit value is passed. The initial
    // state and the account-email branch both pass true.
    data class TrialNewsletterState(
        val newsletterEmailAddress: String,
        val editEnabled: Boolean,
        val submitEnabled: Boolean = StringValidation.INSTANCE.validEmail(newsletterEmailAddress)
    )

    // dismissed records which consumed Event ended the flow. welcomeBack records which
    // returning-user variant to show.
    data class TrialPopUpState(
        val currentPageIndex: Int,
        val dismissed: Dismissed? = null,
        val welcomeBack: WelcomeBackType? = null
    )
}
