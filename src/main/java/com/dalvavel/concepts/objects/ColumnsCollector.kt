/*
 * Passes the repository a thumbnail limit taken from the column definition each time a new pair
 * arrives.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class ColumnsCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<Pair<ColumnDefinition, Boolean>> {
    override suspend fun emit(value: Pair<ColumnDefinition, Boolean>) {
        val (columnDefinition, openedPack) = value
        // The limit doubles while a pack is opened, so 3 columns give 6.
        viewModel.objectsRepository.maxThumbnailsChanged(columnDefinition.maxColumns * (if (openedPack) 2 else 1))
    }
}
