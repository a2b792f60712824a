/*
 * Suspends until packsFlow emits a non-null value, then atomically replaces the header with a copy
 * whose first field is true.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun applyExpandedState(packsFlow: Flow<*>, state: MutableStateFlow<*>) {
    packsFlow.first { packs -> packs != null }
    val flow = state as MutableStateFlow<ObjectsHeader>
    // Retry loop, because compareAndSet fails and repeats if another writer changed the value
    // after it was read.
    do {
        val value = flow.value
    } while (!flow.compareAndSet(value, value.copy(true)))
}
