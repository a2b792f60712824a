/*
 * Wraps an upstream flow so collectors receive only non-empty lists, filtering each value through
 * NonEmptyListCollector.
 */
package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(NonEmptyListCollector(collector))
    }
}
