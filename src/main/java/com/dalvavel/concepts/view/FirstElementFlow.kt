package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

class FirstElementFlow(private val upstream: cb2<List<*>>) : cb2<Any?> {
    override suspend fun collect(collector: eb2<Any?>) {
        // Each collect call wraps the given collector without sharing state between calls.
        upstream.collect(FirstElementCollector(collector))
    }
}
