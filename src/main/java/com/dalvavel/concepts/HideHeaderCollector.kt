/*
 * Adapts a Boolean collector to overlay-visibility values by forwarding only each value's
 * hideHeaderBar flag.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel

import kotlinx.coroutines.flow.FlowCollector

class HideHeaderCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<OverlaysViewModel.OverlaysVisibility> {
    override suspend fun emit(value: OverlaysViewModel.OverlaysVisibility) {
        collector.emit(value.hideHeaderBar)
    }
}
