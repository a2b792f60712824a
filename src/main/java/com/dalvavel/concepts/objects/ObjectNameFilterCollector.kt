/*
 * Forwards a triple downstream only when its second flag is non-null, whether true or false, and
 * its third flag is true.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class ObjectNameFilterCollector(private val downstream: FlowCollector<Triple<String?, Boolean?, Boolean>>) : FlowCollector<Triple<String?, Boolean?, Boolean>> {
    override suspend fun emit(value: Triple<String?, Boolean?, Boolean>) {
        if (value.second != null && value.third) {
            downstream.emit(value)
        }
    }
}
