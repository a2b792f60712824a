/*
 * Pairs each main pane state with the view model's queued scroll target, read again at every
 * emission, and emits that pair downstream.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ScrollStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: GalleryViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(Pair(value as GalleryViewModel.MainPaneState, viewModel.queuedScrollToDrawing))
    }
}
