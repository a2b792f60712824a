/*
 * Turns each list of pack items into their non-null marketIds, keeping their order, and emits that
 * list downstream.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelMapCollector(val collector: FlowCollector<List<String>>) : FlowCollector<List<PackListItem>> {
    override suspend fun emit(value: List<PackListItem>) {
        val repl = ArrayList<String>()
        value.forEach { packListItem: PackListItem ->
            packListItem.marketId?.let {
                repl.add(it)
            }
        }
        // A list where no item has a marketId still emits an empty list.
        collector.emit(repl)
    }
}
