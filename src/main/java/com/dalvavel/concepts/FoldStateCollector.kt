/*
 * Converts each emitted WindowLayoutInfo with foldMode() and hands the result to the canvas view model's
 * fold-controls effects as a fold-state change.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.utility.foldMode
import kotlinx.coroutines.flow.FlowCollector
import androidx.window.layout.WindowLayoutInfo

class FoldStateCollector(val fragment: CanvasFragment) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(value: WindowLayoutInfo) {
        fragment.canvasViewModel.foldControlsEffects.foldStateChanged(value.foldMode())
    }
}
