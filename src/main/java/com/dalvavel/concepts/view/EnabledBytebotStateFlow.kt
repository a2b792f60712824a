/*
 * Wraps an upstream flow so each collector receives only Bytebot states whose enabled flag is set,
 * filtering through EnabledBytebotStateCollector.
 */
package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledBytebotStateFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(EnabledBytebotStateCollector(collector))
    }
}
