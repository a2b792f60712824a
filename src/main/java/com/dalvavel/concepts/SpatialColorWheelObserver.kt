/*
 * Mirrors the spatial tool wheel's color-wheel open state into the XR feature for as long as the
 * calling coroutine runs.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView

/**
 * Listens for whether the color wheel is open (true) or closed (false) in XR mode.
 *
 * @param spatialToolWheel the view holding the brush options / color wheel for XR
 * @param xrFeature the [XRFeature] that performs XR actions
 */
private suspend fun observeSpatialColorWheel(
  spatialToolWheel: SpatialToolWheelView,
  xrFeature: XRFeature
) {
  // Each emission suspends until the XR feature has shown or hidden the wheel, so states are
  // applied in order.
  spatialToolWheel.colorWheelOpenFlow.collect { open ->
    handleColorWheelOpen(xrFeature, open as Boolean)
  }
  throw IllegalStateException("SharedFlow never completes, this call should never return.")
}
