/*
 * Applies each emitted brush option to the controller, passing its current xrActive state, and
 * ignores options that arrive after the controller reports isShutdown.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.brushoptions.BrushOption
import kotlinx.coroutines.flow.FlowCollector

internal class BrushOptionCollector(private val controller: ConceptsUIController) : FlowCollector<BrushOption> {
    override suspend fun emit(value: BrushOption) {
        if (!controller.isShutdown) {
            controller.setSelectedBrushOption(value, controller.xrActive)
        }
    }
}
