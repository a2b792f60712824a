/*
 * Reports each Unit hide signal to the fragment's export view model as an OverlayHidden UI event,
 * one event per emission.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.overlays.ExportViewModel
import kotlinx.coroutines.flow.FlowCollector

class ExportHiddenCollector(val fragment: CanvasFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.exportViewModel.uiEvent(ExportViewModel.UIEvent.OverlayHidden)
    }
}
