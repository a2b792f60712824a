/*
 * Forwards a name triple downstream only when its second and third flags are both true, and drops
 * any other value.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class ActiveNameCollector(private val downstream: FlowCollector<Triple<String, Boolean, Boolean>>) : FlowCollector<Triple<String, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
        if (value.second && value.third) {
            downstream.emit(value)
        }
    }
}
