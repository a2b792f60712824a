/*
 * Turns each list of pack items into their market ids and skips items that have none, so a list of
 * only such items becomes empty.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelMarketIdsMapCollector(
        private val collector: FlowCollector<List<String>>
) : FlowCollector<List<PackListItem>> {
    override suspend fun emit(value: List<PackListItem>) {
        collector.emit(
                value.mapNotNull { it.marketId }
        )
    }
}
