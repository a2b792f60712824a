/*
 * Drops each gallery id and forwards a bare Unit, so downstream sees only that an emission
 * happened.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<GalleryId> {

    override suspend fun emit(value: GalleryId) = downstream.emit(Unit)

}
