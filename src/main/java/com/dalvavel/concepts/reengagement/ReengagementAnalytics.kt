/*
 * Turns re-engagement promotion events into analytics calls. A PromoState snapshot builds the
 * shared "id" and "slot" parameter map. Each log method adds its own keys to that map before
 * passing events to the injected Analytics. logShown expands one display into several events,
 * depending on whether the promotion started or ended. No state is kept between calls.
 */
package com.dalvavel.concepts.reengagement

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.InterstitialViewModel

class ReengagementAnalytics(private val analytics: Analytics) {

    /**
     * Each mode carries the screen event that logShown sends, but only for Standard trials.
     */
    enum class Mode(val analyticsEvent: AnalyticsEvent) {
        Started(AnalyticsEvent.SCREEN_REENGAGEMENT_START),
        Ended(AnalyticsEvent.SCREEN_REENGAGEMENT_END)
    }

    data class PromoState(
            val mode: Mode,
            val trialVariant: ReengagementStateModel.TrialVariant,
            val slot: InterstitialViewModel.Slot,
            val trialNumber: Int
    ) {
        /**
         * Extra entries are added after the base map, so a caller key named "id" or "slot"
         * replaces the computed one.
         */
        fun getMap(map: Map<String, String> = emptyMap()) = mapOf(
                "id" to suffixedPromoId(),
                "slot" to slot.name
        ) + map

        // Standard trials carry their trial number so repeated promotions can be told apart
        fun suffixedPromoId() = when (trialVariant) {
            // For example, trialNumber 2 gives the promo id followed by "_2".
            ReengagementStateModel.TrialVariant.Standard -> "${trialVariant.promoId}_$trialNumber"
            ReengagementStateModel.TrialVariant.Extension -> trialVariant.promoId
        }
    }

    /**
     * canSubmitOtp only affects the Ended screen name, choosing "end_otp" over "end_free".
     */
    fun logShown(state: PromoState, canSubmitOtp: Boolean) {
        if (state.trialVariant == ReengagementStateModel.TrialVariant.Standard) {
            analytics.logEvent(state.mode.analyticsEvent)
        }
        when (state.mode) {
            Mode.Started -> {
                // Starting logs offered and accepted back to back with the same parameters, then
                // the start screen.
                analytics.logEvent(AnalyticsEvent.PROMOTION_OFFERED, state.getMap())
                analytics.logEvent(AnalyticsEvent.PROMOTION_ACCEPTED, state.getMap())
                analytics.logEvent(AnalyticsEvent.PROMOTION_SCREEN, state.getMap(mapOf("screen" to "start")))
            }
            Mode.Ended -> {
                analytics.logEvent(AnalyticsEvent.PROMOTION_ENDED, state.getMap(mapOf("status" to "expired")))
                analytics.logEvent(AnalyticsEvent.PROMOTION_SCREEN,
                        state.getMap(mapOf("screen" to if (canSubmitOtp) "end_otp" else "end_free")))
            }
        }
    }

    /**
     * A failed signup logs nothing, and the referrer is always the Extension promo id, whatever
     * promotion was shown.
     */
    fun logExtensionNewsletterSignup(success: Boolean) {
        if (success) {
            analytics.logEvent(
                    AnalyticsEvent.NEWSLETTER_SUBSCRIBE,
                    mapOf("referrer" to ReengagementStateModel.TrialVariant.Extension.promoId)
            )
        }
    }

    /**
     * Any mode other than Started reports "expired".
     */
    fun logClosed(state: PromoState) = analytics.logEvent(
            AnalyticsEvent.PROMOTION_DISMISSED,
            state.getMap(mapOf("status" to if (state.mode == Mode.Started) "started" else "expired"))
    )

    fun showSurvey(state: PromoState) = analytics.logEvent(AnalyticsEvent.PROMOTION_SCREEN,
            state.getMap(mapOf("screen" to "survey")))

    fun showNewsletter(state: PromoState) = analytics.logEvent(AnalyticsEvent.PROMOTION_SCREEN,
            state.getMap(mapOf("screen" to "newsletter")))

    fun logSurveySkipped(state: PromoState) {
        // Both skip events share this one map.
        val map = state.getMap()
        analytics.logEvent(AnalyticsEvent.REENGAGEMENT_SURVEY_SKIP, map)
        analytics.logEvent(AnalyticsEvent.PROMOTION_RESPONSE_SKIP, map)
    }

    fun logSurveySubmit(state: PromoState, answers: ReengagementViewModel.SurveyAnswers) {
        // A null checked option is sent as an empty string, and comments pass through unchanged.
        val map = state.getMap(mapOf(
                "options" to (answers.surveyOptionChecked?.name ?: ""),
                "comments" to answers.surveyComments
        ))
        analytics.logEvent(AnalyticsEvent.REENGAGEMENT_SURVEY_SUBMIT, map)
        analytics.logEvent(AnalyticsEvent.PROMOTION_RESPONSE, map)
    }
}
