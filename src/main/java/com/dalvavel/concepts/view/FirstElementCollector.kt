package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.FlowCollector as eb2

class FirstElementCollector(private val downstream: eb2<Any?>) : eb2<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Every upstream list, empty ones included, produces exactly one downstream emission.
        downstream.emit(value.firstOrNull())
    }
}
