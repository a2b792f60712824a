/*
 * Applies each emitted brush option to the controller, passing its current xrActive state, and
 * ignores options that arrive after the controller reports isShutdown.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.brushoptions.BrushOption
import kotlinx.coroutines.flow.FlowCollector as sc2

internal class BrushOptionCollector(private val controller: ConceptsUIController) : sc2<BrushOption> {
    override suspend fun emit(value: BrushOption) {
        if (!controller.isShutdown) {
            controller.setSelectedBrushOption(value, controller.xrActive)
        }
    }
}
