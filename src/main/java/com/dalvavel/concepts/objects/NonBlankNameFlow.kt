/*
 * Wraps a source flow so that each collector receives only the triples with a non-blank name,
 * filtered through NonBlankNameCollector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankNameFlow(private val source: Flow<Triple<String, Boolean, Boolean>>) : Flow<Triple<String, Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<String, Boolean, Boolean>>) {
        source.collect(NonBlankNameCollector(collector))
    }
}
