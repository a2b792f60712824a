/*
 * Maps a flow of lists to a flow of their first elements, emitting null for each empty list,
 * through FirstElementCollector.
 */
package com.dalvavel.concepts.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstElementFlow(private val upstream: Flow<List<*>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FirstElementCollector(collector))
    }
}
