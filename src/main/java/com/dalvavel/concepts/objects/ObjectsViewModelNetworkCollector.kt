/*
 * Combines the model's active flag and network availability with its images state, search text and
 * column limit, and hands every combined value to a NetworkAvailabilityCollector. The inner
 * combine pairs the active flag with network availability, and the outer combine joins that pair
 * with the three mapped flows through ObjectsViewModelNetworkCombiner. run suspends while it
 * collects, so it holds its coroutine until the flows end or the coroutine is cancelled.
 */
package com.dalvavel.concepts.objects

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class ObjectsViewModelNetworkCollector(private val model: ObjectsViewModel,
                                                private val networkAvailabilityFlow: Flow<Boolean>) {
    suspend fun run() {
        // Combine emits nothing until every source has emitted once, and after that it emits again
        // whenever any source changes.
        combine(
                combine(
                        model.active,
                        networkAvailabilityFlow,
                        ::Pair
                ),
                model.imagesState.map(::ImagesStateFlowMap).distinctUntilChanged(),
                model.listSearchFlow.debounce { debounceDuration(model, it) }.map(::SearchMap).distinctUntilChanged(),
                model.maxColumnsFlow.map(::MaxColumnsMap),
                ::ObjectsViewModelNetworkCombiner
        ).collect(NetworkAvailabilityCollector(model))
    }

    companion object {
        // typed input waits for the text field debounce time, anything else passes at once
        private fun debounceDuration(model: ObjectsViewModel, value: TextFieldValue): Duration =
                if (value.debounce)
                    model.textfieldDebounceTime
                else
                    0.milliseconds
    }
}
