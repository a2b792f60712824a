/*
 * Drives a promo flow shown when a trial starts or ends. It picks which screen to show, publishes
 * that screen as one UI state, and turns taps into one-off navigation or store events. configure
 * sets the analytics context and the first screen. The end date, owned SKUs and survey answers are
 * held in private state flows, which are combined with the newsletter view model's state into
 * stateFlow. uiEvent handles every user action: it moves between screens, logs analytics, and
 * emits either Event values on eventsFlow or MiniStoreEvent values on miniStoreEvents, each stream
 * with its own consumeEvent overload.
 */
package com.dalvavel.concepts.reengagement

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel
import com.dalvavel.concepts.prefs.ValueStore
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.isOneOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.dalvavel.concepts.interstitial.R as InterstitialR

/**
 * source is used only to build the Thanks state. surveySubmitted is read to decide whether the
 * survey is offered, and it is set to true once a survey is submitted.
 */
class ReengagementViewModel(
        source: StoreSubscriptionSource,
        private val analytics: ReengagementAnalytics,
        private val newsletter: NewsletterSignUpViewModel,
        private val surveySubmitted: ValueStore<Boolean>
) : ViewModel() {

    /**
     * Every user action from the promo screens; uiEvent handles each subclass in its own branch.
     */
    sealed class UIEvent {
        data class ManageSubscriptionsTapped(val source: StoreSubscriptionSource?) : UIEvent()
        data object BuyTapped : UIEvent()
        data object StartTapped : UIEvent()
        data object MonthlySubTapped : UIEvent()
        data object YearlySubTapped : UIEvent()
        data class EmailAddressChanged(val email: String) : UIEvent()
        data object Close : UIEvent()
        data object EndedMoreOptionsTapped : UIEvent()
        data object EndedSkipTapped : UIEvent()
        data object SurveyBackTapped : UIEvent()
        data object SubmitSurveyTapped : UIEvent()
        data object SurveySkipTapped : UIEvent()
        data class SurveyFeedbackChanged(val comments: String) : UIEvent()
        data class SurveyOptionToggled(val feedback: Feedback) : UIEvent()
        data class SurveyOptionLinkClicked(val feedback: Feedback) : UIEvent()
        data object PrivacyPolicyTapped : UIEvent()
        data object TermsTapped : UIEvent()
        data object AskUsAnything : UIEvent()
        data object LearnProFeaturesTapped : UIEvent()
        data object StartSketchingTapped : UIEvent()
        data object StartExtensionTapped: UIEvent()
        data object ExtensionNewsletterSkipTapped : UIEvent()
        data class ExtensionNewsletterSubmitTapped(val email: String) : UIEvent()
    }

    /**
     * The survey's answer options. titleResId and descResId are string resources, and
     * descLinkResId is an optional link attached to the description.
     */
    enum class Feedback(
            @StringRes
            val titleResId: Int,
            @StringRes
            val descResId: Int,
            val descLinkResId: ConceptsLinks.Link? = null
    ) {
        /**
         * This is the only option that carries a link. It and CouldntFigureHowThingsWorked are the
         * two answers that can lead to a trial extension in the SubmitSurveyTapped branch.
         */
        DidntGetChance(
                titleResId = InterstitialR.string.reengagement_ended_survey_option_1,
                descResId = InterstitialR.string.reengagement_ended_survey_option_1_desc,
                descLinkResId = ConceptsLinks.Link.ReengagementStarted
        ),
        CouldntFigureHowThingsWorked(
                titleResId = InterstitialR.string.reengagement_ended_survey_option_2,
                descResId = InterstitialR.string.reengagement_ended_survey_option_2_desc
        ),
        DidntNoticeDifference(
                titleResId = InterstitialR.string.reengagement_ended_survey_option_3,
                descResId = InterstitialR.string.reengagement_ended_survey_option_3_desc
        ),
        DontNeedTheFeatures(
                titleResId = InterstitialR.string.reengagement_ended_survey_option_4,
                descResId = InterstitialR.string.reengagement_ended_survey_option_4_desc
        ),
        NotForMe(
                titleResId = InterstitialR.string.reengagement_ended_survey_option_5,
                descResId = InterstitialR.string.reengagement_ended_survey_option_5_desc
        ),
        TooExpensive(
                titleResId = InterstitialR.string.reengagement_ended_survey_option_6,
                descResId = InterstitialR.string.reengagement_ended_survey_option_6_desc
        )
    }


    /**
     * What stateFlow emits, with one subclass for each ReengagementScreen value.
     */
    sealed class State {
        data class StartedState(
                val trialEndDateString: String,
                val hasEssentials: Boolean
        ) : State()

        data class EndedState(
                val hasEssentials: Boolean,
        ) : State()

        /**
         * Forwards the three SurveyAnswers properties so the UI can read them directly from the
         * state.
         */
        data class Survey(
                val surveyAnswers: SurveyAnswers
        ) : State() {

            val completed get() = surveyAnswers.completed

            val surveyComments get() = surveyAnswers.surveyComments

            val surveyOptionChecked get() = surveyAnswers.surveyOptionChecked

        }

        /**
         * nativeStore is the source given to the constructor, not the source carried by any UI
         * event.
         */
        data class Thanks(val nativeStore: StoreSubscriptionSource) : State()
        /**
         * All three fields are copied from the newsletter view model's current state each time
         * stateFlow recomputes.
         */
        data class Newsletter(
                val emailEditable: Boolean,
                val emailAddress: String?,
                val validEmailAddress: Boolean
        ) : State()

        data class Extension(
                val signedUpToNewsletter: Boolean
        ) : State()
    }

    /**
     * Allows one chosen option plus free text. completed depends only on the option, so
     * SurveyAnswers(surveyComments = "x") is still not completed.
     */
    data class SurveyAnswers(
            val surveyOptionChecked: Feedback? = null,
            val surveyComments: String = ""
    ) {

        val completed get() = surveyOptionChecked != null
    }

    /**
     * One-off outcomes for the host screen, emitted on eventsFlow, as opposed to store actions on
     * miniStoreEvents.
     */
    sealed class Event {
        data object Start : Event()
        data object Buy : Event()
        data object Dismissed : Event()
        data object StartExtension : Event()
        data class OpenLink(val link: ConceptsLinks.Link) : Event()
    }

    /**
     * Set only by configure. Reading it earlier throws UninitializedPropertyAccessException, which
     * affects closed, shown, referrer and every uiEvent branch that logs analytics or checks the
     * trial.
     */
    private lateinit var promoState: ReengagementAnalytics.PromoState

    /**
     * Acknowledges an Event taken from eventsFlow. The MiniStoreEvent overload further down does
     * the same for miniStoreEvents.
     */
    fun consumeEvent(event: Event) {
        mutableEventFlow.consumed(event)
    }

    private val mutableEventFlow = MutableEventFlow<Event>()
    val eventsFlow: Flow<Event> = mutableEventFlow.flow

    fun closed() {
        analytics.logClosed(promoState)
    }

    fun configure(
            mode: ReengagementAnalytics.Mode,
            trialVariant: ReengagementStateModel.TrialVariant,
            trialType: InterstitialViewModel.Slot,
            trialNumber: Int
    ) {
        // Overwrites any earlier context, and the update below ignores the previous screen, so a
        // second configure call replaces whatever is showing. Started with Standard goes to
        // Started, Started with any other variant goes to Extension, and Ended goes to Ended
        // whatever the variant.
        promoState = ReengagementAnalytics.PromoState(
                mode, trialVariant, trialType, trialNumber
        )
        _reengagementScreen.update { screen ->
            when (mode) {
                ReengagementAnalytics.Mode.Started -> {
                    if (trialVariant == ReengagementStateModel.TrialVariant.Standard) {
                        ReengagementScreen.Started
                    } else {
                        ReengagementScreen.Extension
                    }
                }
                ReengagementAnalytics.Mode.Ended -> ReengagementScreen.Ended
            }
        }
    }

    /**
     * Stays null until configure, reset or storeSubscriptionDetected sets it; a null screen makes
     * stateFlow emit null.
     */
    private val _reengagementScreen = MutableStateFlow<ReengagementScreen?>(null)

    /**
     * False until setOTPs reports owned SKUs.
     */
    private val _hasEssentials = MutableStateFlow(false)

    /**
     * Empty until setEndDate is called, so a StartedState built before then carries an empty date
     * string.
     */
    private val _endDate = MutableStateFlow("")

    private val _surveyAnswers =
            MutableStateFlow(SurveyAnswers())

    /**
     * Recomputes whenever any of the five inputs emits. For example, typing survey comments
     * re-emits Survey, and a newsletter change while on Started yields an equal StartedState.
     * Eager sharing in viewModelScope starts collecting at once, with null as the value before the
     * first combination.
     */
    val stateFlow = combine(
            _hasEssentials,
            _reengagementScreen,
            _endDate,
            _surveyAnswers,
            newsletter.stateFlow
    ) { hasEssentials, reengagementScreen, endDate, surveyAnswers, newsletterState ->
        when (reengagementScreen) {
            null -> null
            ReengagementScreen.Ended -> State.EndedState(hasEssentials)
            ReengagementScreen.Started -> State.StartedState(endDate, hasEssentials)
            ReengagementScreen.SubscriptionThanks -> State.Thanks(source)
            ReengagementScreen.Survey -> State.Survey(surveyAnswers)
            ReengagementScreen.Newsletter -> State.Newsletter(
                    newsletterState.emailEditable,
                    newsletterState.email,
                    newsletterState.emailValid
            )
            ReengagementScreen.Extension -> State.Extension(
                    newsletterState.signedUpToNewsletter
            )
        }
    }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun consumeEvent(event: MiniStoreEvent) {
        _miniStoreEvents.consumed(event)
    }

    private val _miniStoreEvents = MutableEventFlow<MiniStoreEvent>()
    val miniStoreEvents: Flow<MiniStoreEvent> = _miniStoreEvents.flow

    /**
     * Delegates to promoState, so configure must have run first.
     */
    fun referrer() = promoState.suffixedPromoId()

    /**
     * Returns to Started even if the promo was configured as Ended or as an extension variant.
     * Only the survey answers are cleared: promoState, the end date, the essentials flag and the
     * newsletter state are kept.
     */
    fun reset() {
        _reengagementScreen.update { ReengagementScreen.Started }
        _surveyAnswers.update { SurveyAnswers() }
    }

    fun setEndDate(trialEndString: String) = _endDate.update { trialEndString }

    /**
     * True only when the list contains Product.Essentials. Other SKUs are ignored, and an empty
     * list gives false.
     */
    fun setOTPs(skus: List<Sku>) {
        _hasEssentials.update { skus.contains(Product.Essentials) }
    }

    fun shown() {
        // Logs the essentials flag as it is now, so it reflects owned SKUs only if setOTPs ran
        // before this call.
        analytics.logShown(promoState, _hasEssentials.value)
    }

    /**
     * Jumps to the thanks screen from any screen, including before configure.
     */
    fun storeSubscriptionDetected() {
        _reengagementScreen.update { ReengagementScreen.SubscriptionThanks }
    }

    enum class ReengagementScreen {
        Started, Ended, SubscriptionThanks, Newsletter, Extension, Survey,
    }

    fun uiEvent(event: UIEvent) {
        when (event) {
            // Close, StartSketchingTapped and both extension newsletter actions all dismiss
            // through miniStoreEvents, while the survey paths dismiss through eventsFlow.
            UIEvent.Close -> _miniStoreEvents.add(MiniStoreEvent.Dismiss)
            UIEvent.BuyTapped -> mutableEventFlow.add(Event.Buy)
            UIEvent.StartTapped -> mutableEventFlow.add(Event.Start)
            // Both subscription buttons tag the purchase with TrialFinished as the transaction
            // source.
            UIEvent.MonthlySubTapped -> {
                _miniStoreEvents.add(
                        MiniStoreEvent.Buy(Subscription.SubMonthly, TransactionSource.TrialFinished)
                )
            }
            UIEvent.YearlySubTapped -> {
                _miniStoreEvents.add(
                        MiniStoreEvent.Buy(Subscription.SubYearly, TransactionSource.TrialFinished)
                )
            }
            UIEvent.EndedMoreOptionsTapped ->
                _miniStoreEvents.add(MiniStoreEvent.OpenStore(TransactionSource.TrialFinished))
            UIEvent.EndedSkipTapped -> {
                // The survey is offered only for the Standard variant and only if none was ever
                // submitted. For example, Standard with surveySubmitted false logs the survey and
                // shows it, while Standard with true, or any other variant, emits Dismissed.
                if (promoState.trialVariant != ReengagementStateModel.TrialVariant.Standard ||
                        surveySubmitted.load()
                ) {
                    mutableEventFlow.add(Event.Dismissed)
                } else {
                    analytics.showSurvey(promoState)
                    _reengagementScreen.update { ReengagementScreen.Survey }
                }
            }
            UIEvent.SurveyBackTapped -> {
                // Answers stay in _surveyAnswers, so reopening the survey shows the earlier choice
                // and comments.
                _reengagementScreen.update { ReengagementScreen.Ended }
            }
            UIEvent.SubmitSurveyTapped -> {
                // Logs the answers before saving the flag. After the save, a later EndedSkipTapped
                // dismisses without offering the survey.
                analytics.logSurveySubmit(promoState, _surveyAnswers.value)
                surveySubmitted.save(true)
                // On the first standard trial, users who didn't get a chance or couldn't figure things out are offered an extension
                if (promoState.trialVariant == ReengagementStateModel.TrialVariant.Standard &&
                        promoState.trialNumber == 1 &&
                        _surveyAnswers.value.surveyOptionChecked.isOneOf(
                                listOf(
                                        Feedback.DidntGetChance,
                                        Feedback.CouldntFigureHowThingsWorked
                                )
                        )
                ) {
                    // Standard variant, trialNumber 1 and CouldntFigureHowThingsWorked gives
                    // StartExtension. The same answer with trialNumber 2, or TooExpensive on trial
                    // 1, gives Dismissed.
                    mutableEventFlow.add(Event.StartExtension)
                } else {
                    mutableEventFlow.add(Event.Dismissed)
                }
            }
            UIEvent.SurveySkipTapped -> {
                // Skipping leaves surveySubmitted unchanged, so the survey is offered again on a
                // later Ended skip.
                analytics.logSurveySkipped(promoState)
                mutableEventFlow.add(Event.Dismissed)
            }
            is UIEvent.EmailAddressChanged -> {
                // The new email comes back into the Newsletter state through newsletter.stateFlow,
                // not through this class's own flows.
                newsletter.uiEvent(
                        NewsletterSignUpViewModel.UIEvent.NewsletterEmailChanged(event.email)
                )
            }
            is UIEvent.SurveyFeedbackChanged -> {
                _surveyAnswers.update { it.copy(surveyComments = event.comments) }
            }
            UIEvent.PrivacyPolicyTapped -> {
                _miniStoreEvents.add(MiniStoreEvent.OpenPrivacyPolicy)
            }
            UIEvent.TermsTapped -> {
                _miniStoreEvents.add(MiniStoreEvent.OpenTermsOfService)
            }
            UIEvent.AskUsAnything -> {
                _miniStoreEvents.add(MiniStoreEvent.AskUsAnything)
            }
            UIEvent.LearnProFeaturesTapped -> {
                _miniStoreEvents.add(MiniStoreEvent.OpenLearnMoreProFeatures)
            }
            is UIEvent.SurveyOptionToggled -> {
                // Acts as single selection with toggle. With NotForMe checked, tapping NotForMe
                // clears it to null, and tapping TooExpensive replaces it.
                _surveyAnswers.update {
                    it.copy(
                            surveyOptionChecked = if (it.surveyOptionChecked == event.feedback) {
                                null
                            } else {
                                event.feedback
                            }
                    )
                }
            }
            is UIEvent.SurveyOptionLinkClicked -> {
                mutableEventFlow.add(
                        Event.OpenLink(
                                link = event.feedback.descLinkResId!!
                        )
                )
            }
            is UIEvent.ManageSubscriptionsTapped -> {
                // A null source is handled like Play and opens the native subscriptions page.
                // Galaxy, Windows, Apple and Concepts show a notification string naming where to
                // manage, and Teams opens a web account page.
                _miniStoreEvents.add(
                        when (event.source) {
                            null, StoreSubscriptionSource.Play -> MiniStoreEvent.OpenManageSubscriptionNativeLink(
                                    "https://play.google.com/store/account/subscriptions?"
                            )
                            StoreSubscriptionSource.Galaxy -> MiniStoreEvent.OpenManageSubscriptionNotification(
                                    R.string.manage_subscription_samsung
                            )
                            StoreSubscriptionSource.Windows -> MiniStoreEvent.OpenManageSubscriptionNotification(
                                    R.string.manage_subscription_windows
                            )
                            StoreSubscriptionSource.Apple -> MiniStoreEvent.OpenManageSubscriptionNotification(
                                    R.string.manage_subscription_apple
                            )
                            StoreSubscriptionSource.Concepts -> MiniStoreEvent.OpenManageSubscriptionNotification(
                                    R.string.manage_subscription_concepts
                            )
                            StoreSubscriptionSource.Teams -> MiniStoreEvent.OpenManageSubscriptionWebLink(
                                    "https://store.example/account"
                            )
                        }
                )
            }
            UIEvent.StartSketchingTapped -> {
                _miniStoreEvents.add(MiniStoreEvent.Dismiss)
            }
            UIEvent.ExtensionNewsletterSkipTapped -> {
                // Logs false for skip and true for submit. Submit forwards the email to the
                // newsletter view model and then dismisses at once, without waiting for a result.
                analytics.logExtensionNewsletterSignup(false)
                _miniStoreEvents.add(MiniStoreEvent.Dismiss)
            }
            is UIEvent.ExtensionNewsletterSubmitTapped -> {
                analytics.logExtensionNewsletterSignup(true)
                newsletter.uiEvent(
                        NewsletterSignUpViewModel.UIEvent.NewsletterSignUpTapped(
                                email = event.email
                        )
                )
                _miniStoreEvents.add(MiniStoreEvent.Dismiss)
            }
            UIEvent.StartExtensionTapped -> {
                // Reads the latest combined state. If the current screen is not Extension, the
                // cast gives null and the newsletter screen is shown. When already signed up, the
                // promo simply dismisses.
                val newsletterState = stateFlow.value as? State.Extension
                if (newsletterState?.signedUpToNewsletter == true) {
                    _miniStoreEvents.add(MiniStoreEvent.Dismiss)
                } else {
                    analytics.showNewsletter(promoState)
                    _reengagementScreen.update { ReengagementScreen.Newsletter }
                }
            }
        }
    }

    companion object {
        const val KEY_PREVIOUS_TRIALS = "49tihkgfnqcqcva"
    }
}
