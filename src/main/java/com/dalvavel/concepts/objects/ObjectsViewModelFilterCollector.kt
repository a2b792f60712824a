/*
 * Passes values to the wrapped collector only when they, cast to List, are non-empty.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelFilterCollector<T>(val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!(value as List<*>).isEmpty()) {
            collector.emit(value)
        }
    }
}
