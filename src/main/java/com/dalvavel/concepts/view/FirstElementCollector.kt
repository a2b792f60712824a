package com.dalvavel.concepts.view

import unnamed.eb2
import unnamed.ro0

class FirstElementCollector(private val downstream: eb2<Any?>) : eb2<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Every upstream list, empty ones included, produces exactly one downstream emission.
        downstream.emit(ro0.I(value))
    }
}
