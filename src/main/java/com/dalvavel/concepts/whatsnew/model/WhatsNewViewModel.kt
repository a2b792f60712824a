/*
 * Drives a "what's new" screen that can offer subscriptions. It combines connectivity, purchase
 * results, free-trial days and a purchase-confirmed flag into one `State`. `uiEvent` turns taps
 * into `MiniStoreEvent`s for the UI to read from `miniStoreEvents` and acknowledge through
 * `consumeEvent`. Buy taps set `buyRequested`, so `storeSubscriptionDetected` confirms a purchase
 * only after a buy started here, and `closed` clears the confirmation.
 */
package com.dalvavel.concepts.whatsnew.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.interstitial.model.fromStoreSource
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class WhatsNewViewModel(
     isSubscriptionFeature: Boolean,
     showMiniStore: Boolean,
     iapResultsFlow: Flow<IAPResults>,
     freeTrialDaysFlow: Flow<Int?>,
     private val storeContentConfiguration: StoreContentConfiguration,
     connectionAvailabilityFlow: Flow<Connectivity.ConnectionAvailability>,
     private val storeSource: StoreSubscriptionSource,
 ) : ViewModel() {

     /**
      * Eager sharing with `IAPResults.empty()` as the start value means purchase results are
      * collected from construction on, and `combine` never waits on this source.
      */
     private val iapResults = iapResultsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, IAPResults.empty())
     /**
      * Once set, this flag is never reset, so every later detection after any buy tap counts as
      * confirmed.
      */
     private var buyRequested = false
     private val _subPurchased = MutableStateFlow(false)

     /**
      * This flow is cold, so each collector runs its own `combine`. A first `State` appears only
      * after connectivity and free-trial days have each emitted, because the other two sources
      * start with a value. `distinctUntilChanged` relies on data-class equality to drop repeated
      * identical states.
      */
     val stateFlow = combine(
         connectionAvailabilityFlow,
         iapResults,
         freeTrialDaysFlow,
         _subPurchased,
     ) { connectionAvailability, iapResult, freeTrialDays, subscriptionConfirmed ->
         val showStore = showMiniStore && (iapResult.subscriber == null && isSubscriptionFeature || iapResult.subscriber == null && !iapResult.essentials)
         val showSubscriptionButtons = !storeContentConfiguration.hideSubscription && iapResult.skus.isNotEmpty()
         // Buttons appear only when the store is shown, the configuration allows them, at least
         // one SKU exists and the connection is available.
         State(
             showSubscriptionButtons = showStore && showSubscriptionButtons && connectionAvailability.available,
             nativeStore = storeSource,
             showSubscriptionConfirmed = subscriptionConfirmed,
             freeTrialDays = freeTrialDays
         )
     }.distinctUntilChanged()

     data class State(
         val showSubscriptionButtons: Boolean,
         val nativeStore: StoreSubscriptionSource,
         val showSubscriptionConfirmed: Boolean = false,
         val freeTrialDays: Int? = null
     )

     private val _miniStoreEvents = MutableEventFlow<MiniStoreEvent>()
     val miniStoreEvents = _miniStoreEvents.flow

     fun closed() {
         // Clears the confirmation so that it does not carry into the next showing of the screen.
         _subPurchased.update { false }
     }

     fun consumeEvent(event: MiniStoreEvent) {
         _miniStoreEvents.consumed(event)
     }

     fun storeSubscriptionDetected() {
         // The OR keeps an earlier true, while a detection with no buy requested leaves the flag
         // false.
         _subPurchased.update { it || buyRequested }
     }

     sealed class UIEvent {
         data object WhatsNewButtonSecondaryTapped :
             UIEvent() // learn more about pro
         data object WhatsNewButtonPrimaryTapped : UIEvent() // dismiss
         data object NoThanksTapped : UIEvent()
         data object SubMonthlyTapped : UIEvent()
         data object SubYearlyTapped : UIEvent()
         data object ManageSubscriptionsTapped : UIEvent()
         data object PrivacyPolicyTapped : UIEvent()
         data object TermsOfServiceTapped : UIEvent()
         data object CloseButtonTapped : UIEvent()
         data object MoreOptionsTapped : UIEvent()
         data object LearnProFeaturesTapped : UIEvent()
         data object AskUsAnything : UIEvent()
     }

     /**
      * Each tap only queues events and never changes `State`, except the two buy taps, which also
      * set `buyRequested`.
      */
     fun uiEvent(event: UIEvent) {
         when (event) {
             UIEvent.WhatsNewButtonSecondaryTapped -> {
                 // Dismiss is queued before the link, so the UI receives the two events in that
                 // order.
                 _miniStoreEvents.add(MiniStoreEvent.Dismiss)
                 _miniStoreEvents.add(MiniStoreEvent.OpenLearnMoreProFeature(ConceptsLinks.Link.ManualNewLibrary))
             }

             UIEvent.WhatsNewButtonPrimaryTapped -> {
                 _miniStoreEvents.add(MiniStoreEvent.Dismiss)
             }

             UIEvent.NoThanksTapped -> {
                 _miniStoreEvents.add(MiniStoreEvent.Dismiss)
             }

             UIEvent.SubMonthlyTapped -> {
                 // The flag is set before the Buy event is queued, so a detection caused by this
                 // purchase is confirmed.
                 buyRequested = true
                 _miniStoreEvents.add(MiniStoreEvent.Buy(Subscription.SubMonthly, TransactionSource.WhatsNew))
             }

             UIEvent.SubYearlyTapped -> {
                 buyRequested = true
                 _miniStoreEvents.add(MiniStoreEvent.Buy(Subscription.SubYearly, TransactionSource.WhatsNew))
             }

             UIEvent.ManageSubscriptionsTapped -> {
                 // The store source chooses which manage-subscriptions event is emitted.
                 _miniStoreEvents.add(storeSource.fromStoreSource())
             }

             UIEvent.PrivacyPolicyTapped -> _miniStoreEvents.add(MiniStoreEvent.OpenPrivacyPolicy)
             UIEvent.TermsOfServiceTapped -> _miniStoreEvents.add(MiniStoreEvent.OpenTermsOfService)

             UIEvent.CloseButtonTapped -> {
                 _miniStoreEvents.add(MiniStoreEvent.Dismiss)
             }

             UIEvent.MoreOptionsTapped -> {
                 _miniStoreEvents.add(MiniStoreEvent.OpenStore(TransactionSource.WhatsNew))
             }

             UIEvent.AskUsAnything -> _miniStoreEvents.add(MiniStoreEvent.AskUsAnything)

             UIEvent.LearnProFeaturesTapped -> {
                 _miniStoreEvents.add(MiniStoreEvent.OpenLearnMoreProFeatures)
             }
         }
     }
}
