/*
 * When an overlay gains focus, this first records it in the overlays view model and then
 * acknowledges the focus event on the overlays container.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

internal class OverlayFocusCollector(
    private val fragment: CanvasFragment
) : FlowCollector<Overlay> {
  override suspend fun emit(value: Overlay) {
    fragment.overlaysViewModel.overlayFocused(value)
    fragment.overlaysContainer.consumeFocusedEvent(value)
  }
}
