/*
 * Each collection of this flow collects upstream anew, and the column-definition collector maps
 * every emitted width as it arrives.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts the total width into the column definition */
public class ObjectsViewModelColumnDefinitionFlow(private val upstream: Flow<Int>) :
    Flow<ColumnDefinition> {
    override suspend fun collect(collector: FlowCollector<ColumnDefinition>) {
        upstream.collect(ObjectsViewModelColumnDefinitionCollector(collector))
    }
}
