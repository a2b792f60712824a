/*
 * Exposes only the event part of each Credentials value as a flow of change events.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryRepository.ChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventMappedFlow(private val upstream: Flow<Credentials>) : Flow<ChangeEvent> {
    override suspend fun collect(collector: FlowCollector<ChangeEvent>) {
        // Each collect call collects upstream anew.
        upstream.collect(EventMappingCollector(collector))
    }
}
