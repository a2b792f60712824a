/*
 * Turns a free-trial day count and a purchase flag into one screen state, and turns taps on a
 * subscription reminder screen into store events. stateFlow pairs the latest trial days with the
 * purchase flag and the store source resolved from the package name. subscriptionConfirmed and
 * closed set that flag, so showSubscriptionConfirmed follows whichever was called last. Each
 * UIEvent passed to uiEvent adds one MiniStoreEvent to the event flow, which callers read from
 * eventsFlow and pass back through consumeEvent.
 */
package com.dalvavel.concepts.reminder.model

import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class SubscriptionReminderViewModel(freeTrialDaysFlow: Flow<Int?>, packageName: String) : ViewModel() {
    private val _subPurchased = MutableStateFlow(false)
    /**
     * Resolved once at construction, so every State carries this same value for the life of the
     * view model.
     */
    private val storeSource = StoreSubscriptionSource.fromPackageName(packageName)

    data class State(
        val nativeStore: StoreSubscriptionSource?,
        val showSubscriptionConfirmed: Boolean = false,
        val freeTrialDays: Int? = null
    )

    /**
     * combine emits only after both sources have emitted, and _subPurchased starts at false, so
     * the first State waits for freeTrialDaysFlow. Because State is a data class,
     * distinctUntilChanged drops a State equal to the last one, such as a repeated trial count of
     * 7 with the flag unchanged.
     */
    val stateFlow = combine(freeTrialDaysFlow, _subPurchased) { freeTrialDays, subPurchased ->
        State(
            storeSource,
            subPurchased,
            freeTrialDays
        )
    }.distinctUntilChanged()

    sealed class UIEvent {
        object StartSketchingTapped : UIEvent()
        object NoThanksTapped : UIEvent()
        object SubMonthlyTapped : UIEvent()
        object SubYearlyTapped : UIEvent()
        object PrivacyPolicyTapped : UIEvent()
        object TermsOfServiceTapped : UIEvent()
        object CloseButtonTapped : UIEvent()
        object MoreOptionsTapped : UIEvent()
        object AskUsAnything : UIEvent()
        object LearnTapped : UIEvent()
        // Carries its own source, which may differ from the one in State, and uiEvent switches on
        // this value rather than on storeSource.
        data class ManageSubscriptionsTapped(val source: StoreSubscriptionSource?) : UIEvent()
    }

    private val _events = MutableEventFlow<MiniStoreEvent>()
    val eventsFlow = _events.flow
    fun consumeEvent(event: MiniStoreEvent) = _events.consumed(event)

    fun subscriptionConfirmed() {
        _subPurchased.update { true }
    }

    fun closed() {
        _subPurchased.update { false }
    }

    fun uiEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            // Starting, declining and closing all end in the same Dismiss event.
            UIEvent.StartSketchingTapped -> _events.add(MiniStoreEvent.Dismiss)
            UIEvent.NoThanksTapped -> _events.add(MiniStoreEvent.Dismiss)
            // Both purchase taps tag the transaction with NagScreen, as does MoreOptionsTapped.
            UIEvent.SubMonthlyTapped -> _events.add(MiniStoreEvent.Buy(Subscription.SubMonthly, TransactionSource.NagScreen))
            UIEvent.SubYearlyTapped -> _events.add(MiniStoreEvent.Buy(Subscription.SubYearly, TransactionSource.NagScreen))
            UIEvent.PrivacyPolicyTapped -> _events.add(MiniStoreEvent.OpenPrivacyPolicy)
            UIEvent.TermsOfServiceTapped -> _events.add(MiniStoreEvent.OpenTermsOfService)
            UIEvent.CloseButtonTapped -> _events.add(MiniStoreEvent.Dismiss)
            UIEvent.MoreOptionsTapped -> _events.add(MiniStoreEvent.OpenStore(TransactionSource.NagScreen))
            UIEvent.AskUsAnything -> _events.add(MiniStoreEvent.AskUsAnything)
            UIEvent.LearnTapped -> _events.add(MiniStoreEvent.OpenLearnMorePro)
            is UIEvent.ManageSubscriptionsTapped -> _events.add(
                when (uiEvent.source) {
                    StoreSubscriptionSource.Concepts -> MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_concepts)
                    StoreSubscriptionSource.Play -> MiniStoreEvent.OpenManageSubscriptionNativeLink(R.string.manage_subscription_play)
                    StoreSubscriptionSource.Teams -> MiniStoreEvent.OpenManageSubscriptionWebLink(R.string.manage_subscription_teams)
                    StoreSubscriptionSource.Windows -> MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_windows)
                    StoreSubscriptionSource.Galaxy -> MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_samsung)
                    StoreSubscriptionSource.Apple -> MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_apple)
                    // An unknown source gets the same native link as Play.
                    null -> MiniStoreEvent.OpenManageSubscriptionNativeLink(R.string.manage_subscription_play)
                }
            )
        }
    }
}
