/*
 * Saves emitted overlay positions through the canvas view model, but only for the Objects overlay.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controls.OverlaysContainerView
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

internal class OverlayPositionSaver(private val fragment: CanvasFragment) :
  FlowCollector<OverlaysContainerView.OverlayPosition> {
  override suspend fun emit(position: OverlaysContainerView.OverlayPosition) {
    // Positions of every other overlay are dropped; the empty let forces this when to cover all
    // cases.
    when (position.overlay) {
      Overlay.Objects -> fragment.canvasViewModel.saveOverlayPosition(
        position.overlay, position.position
      )
      else -> Unit
    }.let { }
  }
}
