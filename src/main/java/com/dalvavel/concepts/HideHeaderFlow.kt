/*
 * Maps an overlay-visibility flow to a Boolean flow of its hideHeaderBar flags.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.OverlaysViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HideHeaderFlow(private val upstream: Flow<OverlaysViewModel.OverlaysVisibility>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to upstream anew, wrapping the downstream collector.
        upstream.collect(HideHeaderCollector(collector))
    }
}
