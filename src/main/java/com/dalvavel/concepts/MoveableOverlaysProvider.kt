/*
 * Supplies, on each call, the container's current list of moveable overlays.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controls.CanvasOverlaysContainerView
import com.dalvavel.concepts.controls.MoveableOverlay

private class MoveableOverlaysProvider(
  private val receiver: CanvasOverlaysContainerView
) : () -> List<MoveableOverlay> {
  /**
   * Queried fresh on every call, so the list reflects the overlays at that moment.
   */
  override operator fun invoke() = receiver.moveableOverlays()
}
