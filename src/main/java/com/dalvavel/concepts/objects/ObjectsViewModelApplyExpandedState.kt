package com.dalvavel.concepts.objects

import unnamed.cb2
import unnamed.d39
import unnamed.nb4
import unnamed.yd6

/**
 * Re-reads the value on every pass and loops until j returns true.
 */
suspend fun applyExpandedState(packsFlow: cb2<*>, state: nb4<*>) {
    d39.p(packsFlow) { packs -> packs != null }
    val flow = state as yd6<ObjectsHeader>
    do {
        val value = flow.value
    } while (!flow.j(value, value.copy(true)))
}
