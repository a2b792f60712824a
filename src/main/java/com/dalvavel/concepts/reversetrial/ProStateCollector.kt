/*
 * Logs a cancelled or expired promotion event when a pair's first state is Active and its second
 * is Denied or Expired. It then cancels the pro analytics job.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.core.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProStateCollector(
    private val analytics: ReverseTrialAnalytics,
) : FlowCollector<Pair<ReverseTrial.State?, ReverseTrial.State?>> {
    override suspend fun emit(
        value: Pair<ReverseTrial.State?, ReverseTrial.State?>,
    ) {
        val q = value.first
        val u = value.second

        // Denied is matched by equality and Expired by type. A cancellation uses the active
        // state's promo id, while an expiry uses the expired state's id. Any other pair, including
        // nulls, does nothing.
        if (q is ReverseTrial.State.Active && u == ReverseTrial.State.Denied) {
            analytics.logAnalytics(
                AnalyticsEvent.PROMOTION_CANCELLED,
                null,
                q.promoId,
            )
            // The job is cancelled only after the event is logged, and a null job is skipped.
            analytics.proAnalyticsJob?.cancel()
        } else if (q is ReverseTrial.State.Active && u is ReverseTrial.State.Expired) {
            analytics.logAnalytics(
                AnalyticsEvent.PROMOTION_EXPIRED,
                null,
                u.promoId,
            )
            analytics.proAnalyticsJob?.cancel()
        }
    }
}
