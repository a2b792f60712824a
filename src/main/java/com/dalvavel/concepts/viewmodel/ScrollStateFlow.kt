package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Pairs each main pane state with the drawing the view model has queued to scroll to.
class ScrollStateFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: GalleryViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The view model is read on each emission, not captured at collect time.
        upstream.collect(ScrollStateCollector(collector, viewModel))
    }
}
