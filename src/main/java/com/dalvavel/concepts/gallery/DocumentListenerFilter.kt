/*
 * Wraps an upstream flow so each collection goes through DocumentListenerFilterCollector, which
 * keeps empty mapping lists from reaching the collector.
 */
package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListenerFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(DocumentListenerFilterCollector(collector))
    }
}
