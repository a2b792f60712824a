/*
 * Wraps a Credentials flow so each collector receives only the values FilterCollector lets
 * through.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<Credentials>
) : Flow<Credentials> {
    override suspend fun collect(collector: FlowCollector<Credentials>) {
        upstream.collect(FilterCollector(collector))
    }
}
