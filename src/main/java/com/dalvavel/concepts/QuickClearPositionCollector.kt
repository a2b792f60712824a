/*
 * Moves the quick-clear overlay to each emitted position, telling it which screen side it is on
 * before applying its layout parameters.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controller.OverlayPositioning
import kotlinx.coroutines.flow.FlowCollector

internal class QuickClearPositionCollector(
  private val fragment: CanvasFragment
) : FlowCollector<OverlayPositioning.OverlayPosition> {
  override suspend fun emit(position: OverlayPositioning.OverlayPosition) {
    fragment.quickClearOverlay.sideOfScreen = position.side
    position.updateLayoutParams(fragment.quickClearOverlay)
  }
}
