/*
 * Acts as a cold flow that maps each source list to market ids through
 * ObjectsViewModelMarketIdsMapCollector, and every collect collects the source again, so the
 * mapping runs once per emission for each collector.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelMarketIdsMapFlow(
        private val source: Flow<List<PackListItem>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(
                ObjectsViewModelMarketIdsMapCollector(collector)
        )
    }
}
