/*
 * Handles onboarding store events for the activity. Every event is logged first. BuySku starts a
 * purchase through upgrades. SubscriptionPurchased closes an open reengagement dialog and shows a
 * thank-you message in that dialog's theme. Only these two events are then passed to consumeEvent.
 * All other events, including ManageSubscriptions, do nothing here and are never consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.reengagement.ReengagementDialogFragment
import com.dalvavel.concepts.store.showThanks
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OnboardingStoreEventCollector(private val activity: MainActivity) :
    FlowCollector<OnboardingStoreViewModel.Event> {
    override suspend fun emit(event: OnboardingStoreViewModel.Event) {
        Timber.d("storeEvents $event")
        when (event) {
            OnboardingStoreViewModel.Event.ManageSubscriptions -> Unit

            is OnboardingStoreViewModel.Event.BuySku -> {
                activity.upgrades.buy(event.sku, event.source, activity)
                activity.onboardingStoreViewModel.consumeEvent(event)
            }

            OnboardingStoreViewModel.Event.SubscriptionPurchased -> {
                // The dialog is looked up by the activity's reengagement tag. If none is open, no
                // thanks message is shown, but the event is still consumed below.
                activity.supportFragmentManager.findFragmentByTag(activity.reengagmentDialogTag)
                    ?.let { it as ReengagementDialogFragment }?.let {
                        it.dismiss()
                        activity.showThanks(
                            R.string.store_thankyou_message_c, true, it.lightTheme
                        )
                    }
                activity.onboardingStoreViewModel.consumeEvent(event)
            }

            // Listing each remaining event keeps the when exhaustive over the event type without
            // an else branch.
            OnboardingStoreViewModel.Event.EnterCouponCode,
            OnboardingStoreViewModel.Event.NoNetwork,
            OnboardingStoreViewModel.Event.ObjectMarketTapped,
            is OnboardingStoreViewModel.Event.SubmitFailed,
            OnboardingStoreViewModel.Event.SubmitSuccess,
            OnboardingStoreViewModel.Event.SubmittingCouponCode,
            OnboardingStoreViewModel.Event.OpenMainStore,
            OnboardingStoreViewModel.Event.OpenPrivacyPolicy,
            OnboardingStoreViewModel.Event.OpenTerms,
            OnboardingStoreViewModel.Event.RestorePurchases -> Unit
        }
    }
}
