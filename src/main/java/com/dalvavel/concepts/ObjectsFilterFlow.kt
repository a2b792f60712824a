/*
 * Wraps an upstream flow so that each collection passes its values through ObjectsFilterCollector
 * before they reach the caller's collector.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out emissions of the upstream flow if they are empty lists
 */
class ObjectsFilterFlow<out T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Every upstream value must be a list.
        upstream.collect(ObjectsFilterCollector(collector))
    }
}
