/*
 * Reacts to the XR interface flag paired with panel visibility. The UI controller is told first,
 * then the XR feature switches between full space and home space modes.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.CanvasViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class XrInterfaceCollector(private val fragment: CanvasFragment) : FlowCollector<Pair<Boolean, CanvasViewModel.PanelVisibility>> {
    override suspend fun emit(value: Pair<Boolean, CanvasViewModel.PanelVisibility>) {
        val (enabled, panelState) = value
        fragment.uiController?.xrInterfaceActive(enabled, panelState)
        // The space mode request runs even when no UI controller exists.
        when {
            enabled -> fragment.xrFeature.requestFullSpaceMode()
            !enabled -> fragment.xrFeature.requestHomeSpaceMode()
        }
    }
}
