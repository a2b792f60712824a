/*
 * Passes Credentials values downstream unless the event's source maps to true; a missing entry
 * passes.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other T throws here.
        val (event, sourceCredentials) = value as Credentials
        if (sourceCredentials[event.source] != true) {
            downstream.emit(value)
        }
    }
}
