/*
 * Turns each main pane state into an Pair, paired with the view model's queued scroll
 * target, and emits it downstream.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class AngleRouteCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>,
    private val viewModel: GalleryViewModel
): FlowCollector<T>{
    override suspend fun emit(value: T) {
        val state = (value as GalleryViewModel.MainPaneState)

        // The queued value is read at emit time, so each route carries whatever is queued when
        // that state arrives.
        val route = Pair(state, viewModel.queuedScrollToDrawing)

        unsafeFlow.emit(route)
    }

}
