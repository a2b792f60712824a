/*
 * Reduces each overlays-visibility value to its visibleOrder list and emits that list to the
 * wrapped downstream collector. This is the per-value step that VisibleOrderFlow uses.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleOrderCollector(
    private val downstream: FlowCollector<List<Overlay>>
) : FlowCollector<OverlaysViewModel.OverlaysVisibility> {
  override suspend fun emit(value: OverlaysViewModel.OverlaysVisibility) {
    downstream.emit(value.visibleOrder)
  }
}
