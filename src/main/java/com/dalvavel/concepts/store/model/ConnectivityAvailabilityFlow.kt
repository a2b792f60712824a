/*
 * Emits the available flag of each upstream connectivity value, one Boolean per item.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.utility.Connectivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityAvailabilityFlow(private val upstream: Flow<Connectivity.ConnectionAvailability>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { ca -> collector.emit(ca.available) }
    }
}
