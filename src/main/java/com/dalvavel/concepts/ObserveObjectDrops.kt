/*
 * Collects the container's dropped-object flow with one ObjectDropCollector, suspending until that
 * flow ends or the caller is cancelled.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controls.CanvasOverlaysContainerView

suspend fun observeObjectDrops(canvasOverlaysContainerView: CanvasOverlaysContainerView, fragment: CanvasFragment) {
  canvasOverlaysContainerView.objectDropped.collect(ObjectDropCollector(fragment, canvasOverlaysContainerView))
}
