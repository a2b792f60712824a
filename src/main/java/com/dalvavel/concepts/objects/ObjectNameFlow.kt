/*
 * Wraps a source flow so that collectors see only the triples that pass ObjectNameFilterCollector:
 * a non-null second flag and a true third flag.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectNameFlow(private val source: Flow<Triple<String?, Boolean?, Boolean>>) : Flow<Triple<String?, Boolean?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<String?, Boolean?, Boolean>>) {
        source.collect(ObjectNameFilterCollector(collector))
    }
}
