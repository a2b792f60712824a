/*
 * Applies the list of visible overlays to the overlay container, then hands the same list to the
 * XR feature.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

internal class OverlaysVisibilityCollector(
    private val fragment: CanvasFragment
) : FlowCollector<List<Overlay>> {
  override suspend fun emit(value: List<Overlay>) {
    fragment.overlaysContainer.updateVisibility(value)

    // findOverlay is a bound reference to getView, so overlay views are looked up in the container
    // that was just updated.
    fragment.xrFeature.overlaysUpdated(
        overlays = value,
        fm = fragment,
        viewFn = fragment.overlaysContainer::getView
    )
  }
}
