/*
 * Converts each emitted al7 with foldMode() and hands the result to the canvas view model's
 * fold-controls effects as a fold-state change.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.utility.foldMode
import kotlinx.coroutines.flow.FlowCollector
import androidx.window.layout.WindowLayoutInfo as al7

class FoldStateCollector(val fragment: CanvasFragment) : FlowCollector<al7> {
    override suspend fun emit(value: al7) {
        fragment.canvasViewModel.foldControlsEffects.foldStateChanged(value.foldMode())
    }
}
