/*
 * Backs a purchase reminder screen. It merges the free-trial length, two purchase flags and a
 * terms checkbox into a single State stream. It turns each UI tap into a one-shot MiniStoreEvent
 * for the screen to act on and then report back through consumeEvent. Once a purchase is detected,
 * the confirmation stays showing until closed() clears both flags.
 */
package com.dalvavel.concepts.reminder.model

import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.interstitial.model.fromStoreSource
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class PurchaseReminderViewModel(
  freeTrialDays: Flow<Int?>,
  source: StoreSubscriptionSource,
  type: Type
) : ViewModel() {

  sealed class UIEvent {
    data object StartSketchingTapped : UIEvent()
    data object NoThanksTapped : UIEvent()
    data object SubMonthlyTapped : UIEvent()
    data object SubYearlyTapped : UIEvent()
    data object EssentialsTapped : UIEvent()
    data object PrivacyPolicyTapped : UIEvent()
    data object TermsOfServiceTapped : UIEvent()
    data object TermsLinkTapped : UIEvent()
    data object LearnProFeaturesTapped : UIEvent()
    data class TermsCheckedTapped(val checked: Boolean?) : UIEvent()
    data object CloseButtonTapped : UIEvent()
    data object MoreOptionsTapped : UIEvent()
    data object AskUsAnything : UIEvent()
    data class ManageSubscriptionsTapped(
      val source: StoreSubscriptionSource
    ) : UIEvent()
  }

  enum class Type {
    Essentials,
    Subscriptions
  }

  private val _subPurchased = MutableStateFlow(false)
  private val _essentialsPurchased = MutableStateFlow(false)
  /**
   * Essentials screens start unchecked (false), while Subscriptions screens start at null, which
   * stays distinct from an unchecked box.
   */
  private val _termsChecked = MutableStateFlow<Boolean?>(
    if (type == Type.Essentials) false else null
  )

  /**
   * combine emits only after every source has a value. The three MutableStateFlows always hold
   * one, so the first State waits on freeTrialDays. distinctUntilChanged relies on State being a
   * data class to drop equal repeats.
   */
  val stateFlow = combine(
    freeTrialDays,
    _subPurchased,
    _essentialsPurchased,
    _termsChecked
  ) { days, subPurchased, essentialsPurchased, termsChecked ->
    State(
      nativeStore = source,
      type = type,
      showPurchaseConfirmed = subPurchased || essentialsPurchased,
      freeTrialDays = days,
      termsChecked = termsChecked
    )
  }.distinctUntilChanged()

  // MiniStoreEvent

  private val _miniStoreEvents = MutableEventFlow<MiniStoreEvent>()
  val miniStoreEvents = _miniStoreEvents.flow

  /**
   * Passes a handled event back to the event flow so it is marked as consumed.
   */
  fun consumeEvent(event: MiniStoreEvent) {
    _miniStoreEvents.consumed(event)
  }

  // UI Events

  fun uiEvent(event: UIEvent) {
    // The when is exhaustive over the sealed UIEvent, so any new subclass needs a branch here.
    // Every branch except TermsCheckedTapped only queues a MiniStoreEvent, and all purchase events
    // are tagged as coming from NagScreen.
    return when (event) {
      is UIEvent.StartSketchingTapped ->
        _miniStoreEvents.add(MiniStoreEvent.Dismiss)
      is UIEvent.NoThanksTapped ->
        _miniStoreEvents.add(MiniStoreEvent.Dismiss)
      is UIEvent.SubMonthlyTapped ->
        _miniStoreEvents.add(MiniStoreEvent.Buy(Subscription.SubMonthly, TransactionSource.NagScreen))
      is UIEvent.SubYearlyTapped ->
        _miniStoreEvents.add(MiniStoreEvent.Buy(Subscription.SubYearly, TransactionSource.NagScreen))
      is UIEvent.EssentialsTapped ->
        _miniStoreEvents.add(MiniStoreEvent.Buy(Product.Essentials, TransactionSource.NagScreen))
      is UIEvent.PrivacyPolicyTapped ->
        _miniStoreEvents.add(MiniStoreEvent.OpenPrivacyPolicy)
      is UIEvent.TermsOfServiceTapped ->
        _miniStoreEvents.add(MiniStoreEvent.OpenTermsOfService)
      is UIEvent.TermsCheckedTapped -> {
        // An explicit value wins; otherwise the current state is toggled
        _termsChecked.update { event.checked ?: (it != true) }
      }
      is UIEvent.TermsLinkTapped ->
        _miniStoreEvents.add(MiniStoreEvent.OpenPaymentAgreement)
      is UIEvent.CloseButtonTapped ->
        _miniStoreEvents.add(MiniStoreEvent.Dismiss)
      is UIEvent.MoreOptionsTapped ->
        _miniStoreEvents.add(MiniStoreEvent.OpenStore(TransactionSource.NagScreen))
      is UIEvent.AskUsAnything ->
        _miniStoreEvents.add(MiniStoreEvent.AskUsAnything)
      is UIEvent.LearnProFeaturesTapped ->
        _miniStoreEvents.add(MiniStoreEvent.OpenLearnMoreProFeatures)
      is UIEvent.ManageSubscriptionsTapped ->
        _miniStoreEvents.add(
          fromStoreSource(event.source)
        )
    }
  }

  // Purchase Detected

  fun storeSubscriptionDetected() {
    _subPurchased.update { true }
  }

  fun essentialsDetected() {
    // Either purchase flag alone is enough to set showPurchaseConfirmed.
    _essentialsPurchased.update { true }
  }

  /**
   * Both flags must be cleared. If only essentials were reset while subPurchased was still true,
   * showPurchaseConfirmed would stay true.
   */
  fun closed() {
    _essentialsPurchased.update { false }
    _subPurchased.update { false }
  }

  /**
   * Derived and immutable, so the screen redraws from each new copy. The toggle rule works like
   * this: with a null value and no explicit choice, null != true gives true, then true gives
   * false, then false gives true.
   */
  data class State(
    val nativeStore: StoreSubscriptionSource,
    val type: Type,
    val showPurchaseConfirmed: Boolean = false,
    val freeTrialDays: Int? = null,
    val termsChecked: Boolean? = null
  )
}
