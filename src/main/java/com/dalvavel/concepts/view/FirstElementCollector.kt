/*
 * Re-emits each upstream list as its first element, or as null when the list is empty.
 */
package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.FlowCollector

class FirstElementCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        downstream.emit(value.firstOrNull())
    }
}
