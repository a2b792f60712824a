/*
 * Runs the reverse-trial-end interstitial by turning UI taps into mini-store events and merging
 * three flags (shown slot, purchase detected, dismissed) into one nullable state. The view must
 * send Shown first. Events go out through miniStoreEvents and are acknowledged through
 * consumeMiniStoreEvent, where dismissal is recorded. A purchase reported through
 * storeSubscriptionDetected switches the state to the thanks sub-screen.
 */
package com.dalvavel.concepts.reversetrial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.interstitial.model.fromStoreSource
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ReverseTrialEndViewModel(
    private val storeSource: StoreSubscriptionSource,
) : ViewModel() {
    sealed class UIEvent {
        data class Shown(val slot: InterstitialViewModel.Slot) : UIEvent()
        data object StartSketchingTapped : UIEvent()
        data object NoThanksTapped : UIEvent()
        data object TermsOfServiceTapped : UIEvent()
        data object PrivacyPolicyTapped : UIEvent()
        data object ManageSubscriptionsTapped : UIEvent()
        data object MoreOptionsTapped : UIEvent()
        data object SubMonthlyTapped : UIEvent()
        data object SubYearlyTapped : UIEvent()
        data object CloseButtonTapped : UIEvent()
    }

    enum class SubScreen {
        Normal,
        SubscriptionThanks,
    }

    data class State(
        val slot: InterstitialViewModel.Slot,
        /** SubscriptionThanks once a subscription purchase was detected */
        val subScreen: SubScreen,
        /** User dismissed the ad or followed the onward purchase flow */
        val dismissed: Boolean,
    )

    private val popupSlot = MutableStateFlow<InterstitialViewModel.Slot?>(null)
    private val subPurchased = MutableStateFlow(false)
    private val dismissed = MutableStateFlow(false)

    /**
     * Emits null until Shown sets a slot. After that, any flag change produces a new State: for
     * example, a set slot with subPurchased true and dismissed false gives SubscriptionThanks, not
     * dismissed. Eagerly starts the combination in viewModelScope as soon as the view model is
     * constructed.
     */
    val stateFlow = combine(
        popupSlot,
        subPurchased,
        dismissed,
    ) { slot, subPurchased, dismissed ->
        slot?.let {
                State(
                    slot = slot,
                    subScreen = if (subPurchased) SubScreen.SubscriptionThanks else SubScreen.Normal,
                    dismissed = dismissed,
                )
            }
    }.stateIn(
        viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    private val _miniStoreEvents = MutableEventFlow<MiniStoreEvent>()
    val miniStoreEvents: Flow<MiniStoreEvent> = _miniStoreEvents.flow

    /**
     * Dismissal is recorded when an event is consumed, not when it is queued, so state reports
     * dismissed only after the view has handled a Dismiss or OpenStore event. Buy, terms, privacy
     * and other events leave the flag unchanged.
     */
    fun consumeMiniStoreEvent(event: MiniStoreEvent) {
        if (event == MiniStoreEvent.Dismiss || event is MiniStoreEvent.OpenStore) {
            dismissed.value = true
        }
        _miniStoreEvents.consumed(event)
    }

    fun miniStoreEvent(event: MiniStoreEvent) {
        _miniStoreEvents.add(event)
    }

    /**
     * Only ever sets the flag to true; nothing here resets it.
     */
    fun storeSubscriptionDetected() {
        subPurchased.value = true
    }

    /**
     * Every case except Shown only queues a mini-store event, so any state change comes later from
     * consumption or purchase detection. StartSketching, NoThanks and Close all map to Dismiss.
     */
    fun uiEvent(event: UIEvent) {
        when (event) {
            is UIEvent.Shown -> popupSlot.value = event.slot
            UIEvent.StartSketchingTapped -> miniStoreEvent(MiniStoreEvent.Dismiss)
            UIEvent.NoThanksTapped -> miniStoreEvent(MiniStoreEvent.Dismiss)
            UIEvent.TermsOfServiceTapped -> miniStoreEvent(MiniStoreEvent.OpenTermsOfService)
            UIEvent.PrivacyPolicyTapped -> miniStoreEvent(MiniStoreEvent.OpenPrivacyPolicy)
            // The emitted event depends on storeSource and is chosen by fromStoreSource rather
            // than fixed here.
            UIEvent.ManageSubscriptionsTapped -> miniStoreEvent(fromStoreSource(storeSource))
            UIEvent.MoreOptionsTapped -> miniStoreEvent(MiniStoreEvent.OpenStore(TransactionSource.ReverseTrial))
            UIEvent.SubMonthlyTapped -> miniStoreEvent(MiniStoreEvent.Buy(Subscription.SubMonthly, TransactionSource.ReverseTrial))
            UIEvent.SubYearlyTapped -> miniStoreEvent(MiniStoreEvent.Buy(Subscription.SubYearly, TransactionSource.ReverseTrial))
            UIEvent.CloseButtonTapped -> miniStoreEvent(MiniStoreEvent.Dismiss)
        }
    }
}
