/*
 * Relays each controls visibility state to the fragment's UI controller. States that arrive while
 * no controller exists are dropped.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.ControlsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ControlsVisibilityCollector(private val fragment: CanvasFragment) : FlowCollector<ControlsViewModel.ControlsVisibilityState> {
    override suspend fun emit(value: ControlsViewModel.ControlsVisibilityState) {
        fragment.uiController?.visibilityEvent(value)
    }
}
