package com.dalvavel.concepts

import com.dalvavel.concepts.features.xr.XRFeature

/**
 * Responsible for handling the 'open' [Boolean] of the color wheel in XR mode.
 *
 * @param xrFeature the [XRFeature] that shows or hides the color wheel
 * @param open the boolean value of the color wheel's open state
 */
internal suspend fun handleColorWheelOpen(
  xrFeature: XRFeature,
  open: Boolean
) = xrFeature.showColorWheel(open)
