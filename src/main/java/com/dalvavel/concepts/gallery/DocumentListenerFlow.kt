/*
 * Wraps a gallery-id flow as a Unit flow, with one Unit per upstream id.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerFlow(
    private val upstream: Flow<GalleryId>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Upstream is collected again for each collector, so nothing runs until collection.
        upstream.collect(
            DocumentListenerCollector(
                collector
            )
        )
    }
}
