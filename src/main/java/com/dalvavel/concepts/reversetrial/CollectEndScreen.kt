/*
 * Turns the shared input state stream into a single slot and promo id for the reverse trial end
 * screen, then logs two analytics events for that promotion.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal class CollectEndScreen(
    private val stateFlow: Flow<ReverseTrialAnalytics.InputState>,
    private val analytics: ReverseTrialAnalytics,
) {
    // Waits for the first end screen event, then logs the promotion as ended and dismissed.
    suspend operator fun invoke() {
        // combine waits until both the promo id stream and the end state stream have emitted, then
        // pairs their latest values. first() stops collecting after one result and throws if the
        // chain completes without one.
        val (slot: InterstitialViewModel.Slot, promoId: String) = CollectEndScreenPromoIds(stateFlow)
            .combine(CollectEndScreenStates(stateFlow), ::Pair)
            .let(::CollectEndScreenStateFirst)
            .let(::CollectEndScreenDismissed)
            .let(::CollectEndScreenSlots)
            .first()
        // Both events use the same slot, the same promo id and an expired status. The ended event
        // is logged before the dismissed one.
        analytics.logAnalytics(AnalyticsEvent.PROMOTION_ENDED, slot, promoId, mapOf("status" to "expired"))
        analytics.logAnalytics(AnalyticsEvent.PROMOTION_DISMISSED, slot, promoId, mapOf("status" to "expired"))
    }
}
