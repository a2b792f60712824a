/*
 * Passes a value downstream only if it is non-empty once cast to a list; empty lists are dropped,
 * and a non-list value makes the cast throw.
 */
package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
