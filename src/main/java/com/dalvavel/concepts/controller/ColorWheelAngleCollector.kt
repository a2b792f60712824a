/*
 * Routes each color wheel angle to the spatial tool wheel view while the XR interface is active,
 * and otherwise to the flat color wheel view.
 */
package com.dalvavel.concepts.controller

import kotlinx.coroutines.flow.FlowCollector

internal class ColorWheelAngleCollector(private val controller: ConceptsUIController) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        if (controller.canvasViewModel.xrInterfaceActive) {
            // If the spatial view is null, the ?. call skips it, so the angle is dropped and the
            // flat view is not updated either.
            controller._spatialToolWheelView?.setColorWheelAngle(value)
        } else {
            controller.colorWheelView.angle = value
        }
    }
}
