package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.FlowCollector as eb2

class NonEmptyListCollector<T>(private val downstream: eb2<T>) : eb2<T> {

    override suspend fun emit(value: T) {
        // Empty lists are dropped. A null or non-list value throws at the cast.
        if ((value as List<*>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
