/*
 * Turns interstitial events raised on the canvas into on-screen prompts, each built from the
 * fragment's matching view model, the mini store and the event's light mode flag. After any
 * branch, the event is consumed on the interstitial view model, even for events that show nothing.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.composition.showPurchaseReminder
import com.dalvavel.concepts.composition.showReverseTrialEnd
import com.dalvavel.concepts.composition.showWhatsNew
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.utility.DebugAssertionException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class InterstitialEventCollector(private val fragment: CanvasFragment) : FlowCollector<InterstitialViewModel.Event> {
    override suspend fun emit(value: InterstitialViewModel.Event) {
        Timber.i("canvas interstitial $value")
        // NoInterstitial, ShowPromptForReview and ShowReverseTrialStart do nothing here, but they
        // still reach the consume call below.
        when (value) {
            is InterstitialViewModel.Event.NoInterstitial -> {}
            is InterstitialViewModel.Event.ShowFirstTimeSetup -> {
                fragment.showFirstTimeSetup(fragment.createFirstTimeSetup())
            }
            is InterstitialViewModel.Event.ShowQuestionnaire -> {
                fragment.showQuestionnaireOverlay()
            }
            is InterstitialViewModel.Event.ShowWhatsNew -> {
                fragment.showWhatsNew(value.lightMode, fragment.whatsNewViewModel, fragment.miniStore)
            }
            is InterstitialViewModel.Event.ShowPromptForReview -> {}
            is InterstitialViewModel.Event.ShowPurchaseReminder -> {
                // Whether the store currently has subscriptions is read when the reminder is shown
                // and passed to it.
                fragment.showPurchaseReminder(fragment.upgrades.hasSubscriptions(), fragment.reminderViewModel, fragment.miniStore, value.lightMode)
            }
            is InterstitialViewModel.Event.ShowReengagement -> {
                fragment.appViewModel.showReengagementDialog(value)
            }
            is InterstitialViewModel.Event.ShowReverseTrialStart -> {}
            is InterstitialViewModel.Event.ShowReverseTrialEnd -> {
                fragment.showReverseTrialEnd(
                    fragment.reverseTrialEndViewModel,
                    fragment.miniStore,
                    value.slot,
                    value.lightMode
                )
            }
            is InterstitialViewModel.Event.ShowNewsletter -> {
                fragment.showNewsletterSignup(value.lightMode)
            }
            is InterstitialViewModel.Event.ShowConceptsForBusiness -> {
                // This event is only logged as an error, not thrown, so the canvas keeps running
                // and the event is still consumed afterwards.
                Timber.e(DebugAssertionException("CFB should not be shown on canvas"))
            }
        }
        // Consuming after the when means each prompt is opened before its event is cleared.
        fragment.interstitialViewModel.consumeEvent(value)
    }
}
