package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow as nb4
import kotlinx.coroutines.flow.MutableStateFlow as yd6

/**
 * Re-reads the value on every pass and loops until j returns true.
 */
suspend fun applyExpandedState(packsFlow: cb2<*>, state: nb4<*>) {
    packsFlow.first { packs -> packs != null }
    val flow = state as yd6<ObjectsHeader>
    do {
        val value = flow.value
    } while (!flow.compareAndSet(value, value.copy(true)))
}
