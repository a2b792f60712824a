package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

class NonEmptyListFlow<T>(private val upstream: cb2<T>) : cb2<T> {
    override suspend fun collect(collector: eb2<T>) {
        // Every collect call wraps its collector fresh, so the filter applies to each collector.
        upstream.collect(NonEmptyListCollector(collector))
    }
}
