/*
 * Turns a flow of reverse-trial state into analytics events. start cancels the jobs from any
 * earlier call and resets the notifications flag. It then launches three collectors on the
 * caller's scope: one for the start screen, one for the end screen and one for pro state. The pro
 * collector skips repeated values, pairs each value with the one before it and passes the pairs to
 * ProStateCollector. logAnalytics builds the parameter map and sends it to analytics.
 */
package com.dalvavel.concepts.reversetrial

import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.extensions.lowercaseFirstLetter
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

class ReverseTrialAnalytics(private val analytics: Analytics) {
    /**
     * Collects state from some of the reverse trial interstitial view models
     * and sends analytics to [analytics] based on that state.
     */
    fun start(scope: CoroutineScope, stateFlow: Flow<InputState>) {
        // Cancelling first means a repeated start leaves only one set of collectors running, so
        // events are not logged twice.
        startAnalyticsJob?.cancel()
        endAnalyticsJob?.cancel()
        proAnalyticsJob?.cancel()
        notificationsToggled = false

        collectStartScreen(scope, stateFlow)
        collectEndScreen(scope, stateFlow)
        collectProState(scope, stateFlow)
    }

    /**
     * A snapshot of the trial state plus each screen's state, which is null when that screen has
     * no state.
     */
    data class InputState(
        val reverseTrial: ReverseTrial.State,
        val startViewModel: ReverseTrialStartViewModel.State?,
        val endViewModel: ReverseTrialEndViewModel.State?
    ) {
        /**
         * Null for any trial state other than Active.
         */
        val activeReverseTrial: ReverseTrial.State.Active?
            get() = reverseTrial as? ReverseTrial.State.Active

        /**
         * The promo id for an active or expired reverse trial
         */
        val reverseTrialPromoId: String?
            get() = when (val trial = reverseTrial) {
                is ReverseTrial.State.Active -> trial.promoId
                is ReverseTrial.State.Expired -> trial.promoId
                else -> null
            }
    }

    private var notificationsToggled = false

    internal var startAnalyticsJob: Job? = null

    private fun collectStartScreen(scope: CoroutineScope, stateFlow: Flow<InputState>) {
        // Both collectors run as children of one parent job, so cancelling startAnalyticsJob stops
        // both.
        startAnalyticsJob = scope.launch {
            with(CoroutineScopeExtensions) {
                launchWithStackTrace { collectStartScreen(stateFlow) }
                launchWithStackTrace { startScreenEventCollector(stateFlow) }
            }
        }
    }

    private var endAnalyticsJob: Job? = null

    /**
     * Collect the end screen and report analytics
     */
    private fun collectEndScreen(scope: CoroutineScope, stateFlow: Flow<InputState>) {
        endAnalyticsJob = with(CoroutineScopeExtensions) {
            scope.launchWithStackTrace { CollectEndScreen(stateFlow, this@ReverseTrialAnalytics)() }
        }
    }

    internal var proAnalyticsJob: Job? = null

    private fun collectProState(scope: CoroutineScope, stateFlow: Flow<InputState>) {
        proAnalyticsJob = with(CoroutineScopeExtensions) {
            scope.launchWithStackTrace {
                // Repeats are dropped before pairing, so each pair is a real change. For values a
                // then b, the flow emits (null, null), then (null, a), then (a, b), because scan
                // also emits its seed.
                ProStateMapNotNull(stateFlow).distinctUntilChanged()
                    .pairwise()
                    .collect(ProStateCollector(this@ReverseTrialAnalytics))
            }
        }
    }

    /**
     * Emits each value together with the one before it, starting from a pair of nulls.
     */
    private fun <T> Flow<T>.pairwise(): Flow<Pair<T?, T?>> =
        scan(Pair<T?, T?>(null, null)) { previous, value -> Pair(previous.second, value) }

    fun logAnalytics(
        message: AnalyticsEvent,
        slot: InterstitialViewModel.Slot?,
        promoId: String?,
        extraMap: Map<String, String>? = null
    ) {
        // "id" is always put, even when promoId is null. extraMap entries are added last, so an
        // "id" or "slot" key in extraMap replaces the built value.
        val state = buildMap {
            put("id", promoId)
            if (slot != null) {
                put("slot", slot.name.lowercaseFirstLetter())
            }
            extraMap?.forEach { entry ->
                put(entry.key, entry.value)
            }
        }
        Timber.d("logAnalytics: $message $state")
        analytics.logEvent(message, state)
    }

}
