package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

/**
 * Each collect call wraps its collector fresh, so only enabled states reach it.
 */
class EnabledBytebotStateFlow<T>(private val upstream: cb2<T>) : cb2<T> {
    override suspend fun collect(collector: eb2<T>) {
        upstream.collect(EnabledBytebotStateCollector(collector))
    }
}
