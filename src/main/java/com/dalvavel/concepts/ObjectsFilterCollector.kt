/*
 * Forwards a value downstream only when it is a non-empty list.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class ObjectsFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a List makes this cast throw.
        if ((value as List<*>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
