/*
 * Feeds each dismissed start-screen pop-up, with its slot and promo id, to the dismissal
 * collector.
 */
package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ReverseTrialAnalytics.collectStartScreen(
    stateFlow: Flow<ReverseTrialAnalytics.InputState>
) {
    // combine emits nothing until both a trial and a view model have appeared, then re-pairs on
    // every change of either.
    (
        stateFlow.mapNotNull { it.activeReverseTrial }
            .combine(stateFlow.mapNotNull { it.startViewModel }) { rt, vm -> rt to vm }
            .mapNotNull { (rt, vm) ->
                vm.popUpState.dismissed?.let { dismissed ->
                    Triple(dismissed, vm.slot, rt.promoId)
                }
            }
    ).distinctUntilChanged().collect(DismissedStartScreenCollector(this))
}
