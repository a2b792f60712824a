/*
 * Maps each overlay-visibility state to true when Overlay.Objects appears in visibleOrder. It
 * emits once per upstream value, so repeated equal results are not filtered out.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectsVisibilityFlow(
    private val upstream: Flow<OverlaysViewModel.OverlaysVisibility>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            val objectsVisible = it.visibleOrder.contains(Overlay.Objects)
            collector.emit(objectsVisible)
        }
    }
}
