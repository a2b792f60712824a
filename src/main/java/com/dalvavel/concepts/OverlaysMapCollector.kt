/*
 * Adapts a downstream receiver of overlay lists to accept OverlaysVisibility values, passing on
 * only their visibleOrder.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector as sc2

class OverlaysMapCollector(private val downstream: sc2<List<Overlay>>) : sc2<OverlaysViewModel.OverlaysVisibility> {
    override suspend fun emit(value: OverlaysViewModel.OverlaysVisibility) {
        downstream.emit(value.visibleOrder)
    }
}
