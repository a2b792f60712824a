package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the upstream values that the filtering collector lets through.
 */
class GalleryRepositoryFilteredFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    /**
     * Each collection wraps this call's downstream collector in a new filter collector, so
     * collectors never share one.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GalleryRepositoryFilterCollector(collector))
    }
}
