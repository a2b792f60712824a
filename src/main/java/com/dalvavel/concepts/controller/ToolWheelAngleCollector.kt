/*
 * Applies every emitted angle directly to the controller's tool wheel view, with no XR check.
 */
package com.dalvavel.concepts.controller

import kotlinx.coroutines.flow.FlowCollector as sc2

internal class ToolWheelAngleCollector(private val controller: ConceptsUIController) : sc2<Float> {
    override suspend fun emit(value: Float) {
        controller.toolWheelView.angle = value
    }
}
