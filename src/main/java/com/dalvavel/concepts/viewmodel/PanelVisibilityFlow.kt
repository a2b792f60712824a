/*
 * Adapts a LayoutData flow into a PanelVisibility flow by wrapping the downstream collector. Each
 * upstream emission yields exactly one visibility value, in the same order and in the collecting
 * coroutine.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.controls.layers
import com.dalvavel.concepts.controls.precision
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each layout update to the visibility of the layers and precision panels. */
class PanelVisibilityFlow(private val upstream: Flow<LayoutData>) : Flow<CanvasViewModel.PanelVisibility> {
    /**
     * Cold: each collect restarts upstream collection, and nothing is deduplicated, so repeated
     * identical layouts emit equal values again.
     */
    override suspend fun collect(collector: FlowCollector<CanvasViewModel.PanelVisibility>) {
        upstream.collect(object : FlowCollector<LayoutData> {
            override suspend fun emit(value: LayoutData) {
                collector.emit(
                    CanvasViewModel.PanelVisibility(
                        value.layers.visible,
                        value.layers.contentVisible,
                        value.precision.visible,
                        value.precision.contentVisible
                    )
                )
            }
        })
    }
}
