/*
 * Skips empty lists, so onMarketPackIdsChanged is always called with at least one id, though a
 * repeated list is passed on again.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a non-empty list of market ids to [ObjectsViewModel.onMarketPackIdsChanged].
 */
internal class ObjectsViewModelMarketIdsCollector(val model: ObjectsViewModel) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isNotEmpty()) {
            model.onMarketPackIdsChanged(value)
        }
    }
}
