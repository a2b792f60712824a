/*
 * Reports every emitted pack list to the view model's search analytics unchanged, including empty
 * lists.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlinx.coroutines.flow.FlowCollector

internal class PacksUpdatedCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<List<PackListItem>> {
    override suspend fun emit(value: List<PackListItem>) {
        viewModel.searchAnalytics.packsUpdated(value)
    }
}
