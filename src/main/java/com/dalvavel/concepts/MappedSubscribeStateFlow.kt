/*
 * Presents an upstream flow of nullable SubscribeElementState as a flow of Booleans that are true
 * while a state is present.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.SubscribeElementState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSubscribeStateFlow(private val upstream: Flow<SubscribeElementState?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts its own upstream collection, wrapped around the caller's
        // collector.
        upstream.collect(SubscribeElementStateMapCollector(collector))
    }
}
