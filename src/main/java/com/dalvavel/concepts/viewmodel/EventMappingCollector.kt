/*
 * Forwards the event held in each Credentials value to the downstream collector, dropping the
 * source map.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryRepository.ChangeEvent
import kotlinx.coroutines.flow.FlowCollector

class EventMappingCollector(
    private val downstream: FlowCollector<ChangeEvent>
) : FlowCollector<Credentials> {
    override suspend fun emit(value: Credentials) {
        downstream.emit(value.event)
    }
}
