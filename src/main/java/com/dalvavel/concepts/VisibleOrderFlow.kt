/*
 * A cold Flow of visible overlay lists. Each collect call subscribes to source again and wraps the
 * caller's collector in VisibleOrderCollector, so every value becomes its visibleOrder.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleOrderFlow(
    private val source: Flow<OverlaysViewModel.OverlaysVisibility>
) : Flow<List<Overlay>> {
  override suspend fun collect(collector: FlowCollector<List<Overlay>>) {
    source.collect(VisibleOrderCollector(collector))
  }
}
