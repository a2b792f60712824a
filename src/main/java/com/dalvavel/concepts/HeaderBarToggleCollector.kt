/*
 * Forwards each pair of panel visibility and object selection to the canvas header bar, so its
 * precision, layers and selection toggles match the latest state.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.CanvasViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderBarToggleCollector(private val fragment: CanvasFragment) : FlowCollector<Pair<CanvasViewModel.PanelVisibility, Boolean>> {
    override suspend fun emit(value: Pair<CanvasViewModel.PanelVisibility, Boolean>) {
        val (panelState, hasObjectSelected) = value
        fragment.headerBar.setToggleStates(panelState.precisionVisible, panelState.layersVisible, hasObjectSelected)
    }
}
