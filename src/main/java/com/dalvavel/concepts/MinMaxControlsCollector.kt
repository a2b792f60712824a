/*
 * Minimises or maximises the canvas controls on request. None is ignored, Min passes true, and any
 * other event passes false, always with false as the second argument.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.CanvasViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MinMaxControlsCollector(private val fragment: CanvasFragment) : FlowCollector<CanvasViewModel.ControlsMinMaxEvent> {
    override suspend fun emit(value: CanvasViewModel.ControlsMinMaxEvent) {
        if (value != CanvasViewModel.ControlsMinMaxEvent.None) {
            fragment.uiController?.minMaxControls(value == CanvasViewModel.ControlsMinMaxEvent.Min, false)
        }
    }
}
