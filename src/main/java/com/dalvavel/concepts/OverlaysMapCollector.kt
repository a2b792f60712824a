/*
 * Adapts a downstream receiver of overlay lists to accept OverlaysVisibility values, passing on
 * only their visibleOrder.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

class OverlaysMapCollector(private val downstream: FlowCollector<List<Overlay>>) : FlowCollector<OverlaysViewModel.OverlaysVisibility> {
    override suspend fun emit(value: OverlaysViewModel.OverlaysVisibility) {
        downstream.emit(value.visibleOrder)
    }
}
