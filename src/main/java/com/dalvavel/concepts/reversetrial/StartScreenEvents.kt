/*
 * The start screen's event logging, run beside collectStartScreen: what the reverse trial's start
 * pop-up showed, in the promotion events ReengagementAnalytics sends for its own start screen.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.core.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * For an active trial with the start screen up: the first page shown (the welcome page) logs the
 * promotion as offered and accepted, and each page shown logs PROMOTION_SCREEN with "start" for
 * the welcome page and "newsletter" for the newsletter page, all with the slot and promo id.
 */
internal suspend fun ReverseTrialAnalytics.startScreenEventCollector(
    stateFlow: Flow<ReverseTrialAnalytics.InputState>
) {
    stateFlow.mapNotNull { it.activeReverseTrial }
        .combine(stateFlow.mapNotNull { it.startViewModel }) { rt, vm ->
            Triple(vm.slot, rt.promoId, vm.currentPageIndex)
        }
        .distinctUntilChanged()
        .collect { (slot, promoId, page) ->
            if (page == 0) {
                logAnalytics(AnalyticsEvent.PROMOTION_OFFERED, slot, promoId)
                logAnalytics(AnalyticsEvent.PROMOTION_ACCEPTED, slot, promoId)
            }
            val screen = if (page == 0) "start" else "newsletter"
            logAnalytics(AnalyticsEvent.PROMOTION_SCREEN, slot, promoId, mapOf("screen" to screen))
        }
}
