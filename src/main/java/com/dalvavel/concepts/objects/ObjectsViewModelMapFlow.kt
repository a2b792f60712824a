/*
 * On collection, runs the pack-item flow through ObjectsViewModelMapCollector, which emits one
 * marketId list per upstream list.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelMapFlow(val flowSort: Flow<List<PackListItem>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flowSort.collect(ObjectsViewModelMapCollector(collector))
    }
}
