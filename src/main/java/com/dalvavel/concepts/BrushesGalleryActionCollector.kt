/*
 * Hands each brushes-gallery overlay action to the UI controller, then marks it consumed on the
 * brushes overlay.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import kotlinx.coroutines.flow.FlowCollector

internal class BrushesGalleryActionCollector(
  private val fragment: CanvasFragment
) : FlowCollector<BrushesGalleryOverlay.Action> {
  override suspend fun emit(value: BrushesGalleryOverlay.Action) {
    // When uiController is null the action is not handled, yet the next line still consumes it.
    fragment.uiController?.handleBrushesGalleryOverlayAction(value)
    fragment.brushesOverlay.consumeAction(value)
  }
}
