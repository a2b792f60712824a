/*
 * Wraps an upstream flow so each collector gets only the values that SpecialFilterCollector lets
 * through.
 */
package com.dalvavel.concepts.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SpecialFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SpecialFilterCollector(collector))
    }
}
