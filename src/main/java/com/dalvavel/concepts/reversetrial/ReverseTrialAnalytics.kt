package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

class ReverseTrialAnalytics {

    /**
     * Suspends until stateFlow completes or the caller is cancelled, because coroutineScope waits
     * for the launched collector.
     */
    suspend fun collectStartScreen(stateFlow: Flow<InputState>) {
        coroutineScope {
            launch {
                // Emits nothing until both an active trial and a start view model have appeared,
                // then pairs the latest of each; distinctUntilChanged stops the same dismissal,
                // slot and promo id from being tracked twice.
                combine(
                    stateFlow.mapNotNull { it.activeReverseTrial },
                    stateFlow.mapNotNull { it.startViewModel },
                    ::Pair
                )
                    .mapNotNull { (active, startViewModel) ->
                        startViewModel.popUpState.dismissed?.let { dismissed ->
                            Triple(dismissed, startViewModel.slot, active.promoId)
                        }
                    }
                    .distinctUntilChanged()
                    .collect { trackDismissed(it) }
            }
        }
    }

    private fun trackDismissed(event: Triple<ReverseTrialStartViewModel.Dismissed, Any?, Any?>) {
    }

    // Pairs each emitted value with the one emitted before it.
    private fun <T> Flow<T>.pairwise(): Flow<Pair<T?, T?>> =
        scan(Pair<T?, T?>(null, null)) { previous, value ->
            Pair(previous.second, value)
        }

    data class InputState(
        val activeReverseTrial: ReverseTrial.State.Active? = null,
        val startViewModel: ReverseTrialStartViewModel.State? = null
    )
}
