/*
 * Exposes an OverlaysVisibility source as a source of overlay lists. Each collect wraps the given
 * collector in OverlaysMapCollector before subscribing upstream.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.Flow as qc2
import kotlinx.coroutines.flow.FlowCollector as sc2

class OverlaysMapFlow(private val upstream: qc2<OverlaysViewModel.OverlaysVisibility>) :
    qc2<List<Overlay>> {
    override suspend fun collect(collector: sc2<List<Overlay>>) {
        upstream.collect(OverlaysMapCollector(collector))
    }
}
