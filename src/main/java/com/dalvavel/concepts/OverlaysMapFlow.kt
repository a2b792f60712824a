/*
 * Exposes an OverlaysVisibility source as a source of overlay lists. Each collect wraps the given
 * collector in OverlaysMapCollector before subscribing upstream.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverlaysMapFlow(private val upstream: Flow<OverlaysViewModel.OverlaysVisibility>) :
    Flow<List<Overlay>> {
    override suspend fun collect(collector: FlowCollector<List<Overlay>>) {
        upstream.collect(OverlaysMapCollector(collector))
    }
}
