/*
 * Wraps an upstream flow so each collection feeds an AngleRouteCollector bound to the given view
 * model, turning pane states into routes.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AngleRouteFlow (
    private val unsafeTransform: Flow<Any?>,
    private val viewModel: GalleryViewModel
): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        unsafeTransform.collect(AngleRouteCollector(collector, viewModel))
    }
}
