/*
 * Turns each start-screen dismissal into a promotion-dismissed analytics event carrying the slot
 * and promo id, then stops the analytics start job.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class DismissedStartScreenCollector(
    private val analytics: ReverseTrialAnalytics
) : FlowCollector<Triple<ReverseTrialStartViewModel.Dismissed, InterstitialViewModel.Slot, String>> {

    override suspend fun emit(value: Triple<ReverseTrialStartViewModel.Dismissed, InterstitialViewModel.Slot, String>) {
        // Triple order is dismissed reason, slot, promo id, as built by collectStartScreen.
        val (dismissed, slot, promoId) = value

        when (dismissed) {
            // Signing into Pro reports status cancelled; completing the flow reports started.
            ReverseTrialStartViewModel.Dismissed.SignedIntoPro ->
                analytics.logAnalytics(
                    AnalyticsEvent.PROMOTION_DISMISSED,
                    slot,
                    promoId,
                    mapOf(
                        "status" to "cancelled"
                    )
                )
            ReverseTrialStartViewModel.Dismissed.FlowCompleted ->
                analytics.logAnalytics(
                    AnalyticsEvent.PROMOTION_DISMISSED,
                    slot,
                    promoId,
                    mapOf(
                        "status" to "started"
                    )
                )
            // Purchased logs nothing here but still reaches the cancel below.
            ReverseTrialStartViewModel.Dismissed.Purchased -> Unit
        }

        // Runs after every dismissal kind; the safe call skips it when no job is stored.
        analytics.startAnalyticsJob?.cancel()
    }
}
