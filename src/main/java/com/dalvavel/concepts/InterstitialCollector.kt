/*
 * Reacts to each interstitial event from the gallery by logging it, showing the matching prompt
 * through the fragment's view models and mini store, and then reporting the event as consumed to
 * the interstitial view model. First-time setup, newsletter and questionnaire events return before
 * that last step, so they are left unconsumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.composition.showPurchaseReminder
import com.dalvavel.concepts.composition.showReverseTrialEnd
import com.dalvavel.concepts.composition.showReverseTrialStart
import com.dalvavel.concepts.composition.showWhatsNew
import com.dalvavel.concepts.dialog.UserRatingPrompts
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.view.isDarkMode

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class InterstitialCollector(private val fragment: GalleryFragment) : FlowCollector<InterstitialViewModel.Event> {
    override suspend fun emit(event: InterstitialViewModel.Event) {
        // Logs every event, including the ones that return early and stay unconsumed.
        Timber.i("gallery interstitial $event")
        when (event) {
            // Nothing to show, but the event still falls through to consumption below.
            InterstitialViewModel.Event.NoInterstitial -> {
            }
            is InterstitialViewModel.Event.ShowConceptsForBusiness -> {
                fragment.appViewModel.showConceptsForBusiness(event.lightMode)
            }
            is InterstitialViewModel.Event.ShowFirstTimeSetup -> {
                // returns without consuming the event
                return
            }
            is InterstitialViewModel.Event.ShowPurchaseReminder -> {
                // Whether the user already has subscriptions is read when the event arrives.
                fragment.showPurchaseReminder(fragment.upgrades.hasSubscriptions(), fragment.reminderViewModel, fragment.miniStore, event.lightMode)
            }
            is InterstitialViewModel.Event.ShowNewsletter -> {
                // returns without consuming the event
                return
            }
            is InterstitialViewModel.Event.ShowQuestionnaire -> {
                // returns without consuming the event
                return
            }
            is InterstitialViewModel.Event.ShowReengagement -> {
                fragment.appViewModel.showReengagementDialog(event)
            }
            is InterstitialViewModel.Event.ShowWhatsNew -> {
                fragment.showWhatsNew(event.lightMode, fragment.whatsNewViewModel, fragment.miniStore)
            }
            is InterstitialViewModel.Event.ShowReverseTrialStart -> {
                // The fragment's showGetStartedTip is passed as a function reference, and the
                // trailing lambda signs the entered address up with a source of "promotion/" plus
                // the promo id, so promo id 7 gives "promotion/7".
                fragment.showReverseTrialStart(
                    fragment.reverseTrialStartViewModel,
                    fragment.miniStore,
                    event.lightMode,
                    event.slot,
                    fragment.conceptsLinks,
                    fragment::showGetStartedTip
                ) { emailAddress, promoId ->
                    fragment.signUpToNewsletter(emailAddress, "promotion/${promoId}")
                }
            }
            is InterstitialViewModel.Event.ShowReverseTrialEnd -> {
                fragment.showReverseTrialEnd(fragment.reverseTrialEndViewModel, fragment.miniStore, event.slot, event.lightMode)
            }
            is InterstitialViewModel.Event.ShowPromptForReview -> {
                // requireActivity and requireContext throw IllegalStateException when the fragment
                // is not attached, so this branch needs an attached fragment.
                val activity = fragment.requireActivity()
                val userRating = fragment.userRating
                val userSupport = fragment.userSupport
                val analytics = fragment.analytics
                val darkMode = fragment.requireContext().isDarkMode()
                UserRatingPrompts(activity, userRating, userSupport, analytics, darkMode).promptToReview()
            }
        }
        // Reached after every branch except the three early returns, including NoInterstitial.
        fragment.interstitialViewModel.consumeEvent(event)
    }
}
