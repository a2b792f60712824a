/*
 * Logs a promotion-dismissed analytics event for each reverse-trial dismissal, with its slot and
 * promotion id, then cancels the pending start-analytics job.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel.Dismissed
import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(
    private val analytics: ReverseTrialAnalytics,
) : FlowCollector<Triple<Dismissed, InterstitialViewModel.Slot, String>> {
    override suspend fun emit(value: Triple<Dismissed, InterstitialViewModel.Slot, String>) {
        val (dismiss, slot, promoId) = value
        when (dismiss) {
            // No dismissal event is logged for purchases
            Dismissed.Purchased -> {}
            // Signing into Pro reports the trial as "cancelled", while completing the flow reports
            // it as "started" under the same event.
            Dismissed.SignedIntoPro -> analytics.logAnalytics(
                message = AnalyticsEvent.PROMOTION_DISMISSED,
                slot = slot,
                promoId = promoId,
                extraMap = mapOf("status" to "cancelled"),
            )
            Dismissed.FlowCompleted -> analytics.logAnalytics(
                message = AnalyticsEvent.PROMOTION_DISMISSED,
                slot = slot,
                promoId = promoId,
                extraMap = mapOf("status" to "started"),
            )
        }
        // This runs after every branch, Purchased included, and the ?. skips it when no job is
        // set.
        analytics.startAnalyticsJob?.cancel()
    }
}
