/*
 * Routes interstitial events to the canvas fragment's UI. Each event type selects one fragment
 * call, passing along the event's lightMode or slot and the view models and miniStore the fragment
 * holds. Events the canvas does not display fall into an empty branch. Whatever branch runs, the
 * event is then handed back to the fragment's interstitialViewModel through consumeEvent.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.composition.showPurchaseReminder
import com.dalvavel.concepts.composition.showReverseTrialEnd
import com.dalvavel.concepts.composition.showWhatsNew
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.utility.debugError
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CanvasFragmentInterstitialCollector(
    private val fragment: CanvasFragment
) : FlowCollector<InterstitialViewModel.Event> {
    override suspend fun emit(event: InterstitialViewModel.Event) {
        Timber.i("canvas interstitial $event")
        when(event) {
            is InterstitialViewModel.Event.ShowFirstTimeSetup -> {
                // The first-time setup content is created by the fragment and passed straight back
                // into its own show call.
                fragment.showFirstTimeSetup(fragment.createFirstTimeSetup())
            }
            is InterstitialViewModel.Event.ShowQuestionnaire -> {
                fragment.showQuestionnaireOverlay()
            }
            is InterstitialViewModel.Event.ShowNewsletter -> {
                fragment.showNewsletterSignup(event.lightMode)
            }
            is InterstitialViewModel.Event.ShowConceptsForBusiness -> {
                debugError(false, "CFB should not be shown on canvas")
            }
            is InterstitialViewModel.Event.ShowReengagement -> {
                // Reengagement is delegated to the app-level view model with the whole event, not
                // displayed by the fragment itself.
                fragment.appViewModel.showReengagementDialog(event)
            }
            is InterstitialViewModel.Event.ShowPurchaseReminder -> {
                // hasSubscriptions is read at the moment the event is emitted, so the reminder
                // reflects the subscription state at that point.
                fragment.showPurchaseReminder(fragment.upgrades.hasSubscriptions(), fragment.reminderViewModel, fragment.miniStore, event.lightMode)
            }
            is InterstitialViewModel.Event.ShowWhatsNew -> {
                fragment.showWhatsNew(event.lightMode, fragment.whatsNewViewModel, fragment.miniStore)
            }
            is InterstitialViewModel.Event.ShowReverseTrialEnd -> {
                fragment.showReverseTrialEnd(fragment.reverseTrialEndViewModel, fragment.miniStore, event.slot, event.lightMode)
            }
            is InterstitialViewModel.Event.ShowReverseTrialStart,
            is InterstitialViewModel.Event.ShowPromptForReview,
            is InterstitialViewModel.Event.NoInterstitial -> {
                // canvas is not concerned with this
            }
        }
        // Sits after the when so every event, including the ignored and debugError ones, is
        // consumed exactly once per emit; inside the branches, unhandled events would stay
        // unconsumed.
        fragment.interstitialViewModel.consumeEvent(event)
    }
}
