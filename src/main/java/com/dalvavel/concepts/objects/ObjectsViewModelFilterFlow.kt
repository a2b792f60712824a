/*
 * Collects the source flow through ObjectsViewModelFilterCollector, so empty lists never reach the
 * caller's collector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelFilterFlow<T>(val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(ObjectsViewModelFilterCollector<T>(collector))
    }
}
