/*
 * Forwards each export UI state from the export view model to the fragment's export overlay
 * unchanged, one call per emission.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.overlays.ExportViewModel
import kotlinx.coroutines.flow.FlowCollector

class ExportStateCollector(val fragment: CanvasFragment) : FlowCollector<ExportViewModel.UIState> {
    override suspend fun emit(value: ExportViewModel.UIState) {
        fragment.exportOverlay.setState(value)
    }
}
