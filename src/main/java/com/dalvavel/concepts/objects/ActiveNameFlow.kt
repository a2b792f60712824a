/*
 * Wraps a source flow so that each collector receives only the triples whose second and third
 * flags are both true, filtered through ActiveNameCollector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveNameFlow(private val source: Flow<Triple<String, Boolean, Boolean>>) : Flow<Triple<String, Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<String, Boolean, Boolean>>) {
        source.collect(ActiveNameCollector(collector))
    }
}
