/*
 * Combines four flows (the active flag paired with network availability, mapped image state,
 * debounced and mapped search text, and mapped max columns), and passes each combined result
 * through ObjectsViewModelCombineTransform into ObjectsViewModelCombinedStateCollector.
 */
package com.dalvavel.concepts.objects

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class ObjectsViewModelCombineCollector(val viewModel: ObjectsViewModel, val networkAvailabilityFlow: Flow<Boolean>) {
    suspend fun invokeSuspend() {
        val flow = viewModel.active
        val other = networkAvailabilityFlow
        // The casts throw ClassCastException if either flow emits a non-Boolean, and combine waits
        // until both have emitted once.
        val combinedFlow = combine(flow, other)
        { t1, t2 ->
            Pair(
                t1 as Boolean,
                t2 as Boolean
            )
        }
        val imagesState = viewModel.imagesState
        val collectImages = ObjectsViewModelImagesStateMapFlow(imagesState)
        val collectMarkets = collectImages.distinctUntilChanged()
        val filteredSearchFlow = viewModel.listSearchFlow
        // The delay is picked per value: text marked debounce waits textfieldDebounceTime, and any
        // other text gets zero delay, which debounce emits at once.
        val searchedFlow = filteredSearchFlow.debounce { debounceTimeOf(viewModel, it) }
        val mappedSearchFlow = ObjectsViewModelListSearchMapFlow(searchedFlow).distinctUntilChanged()
        val maxColumnsFlow = viewModel.maxColumnsFlow
        // Nothing is emitted until all four flows have emitted once, and after that any new value
        // re-runs the transform. collect keeps this call suspended until the flows complete or the
        // coroutine is cancelled.
        combine(
            combinedFlow,
            collectMarkets,
            mappedSearchFlow,
            ObjectsViewModelMaxColumnsMapFlow(maxColumnsFlow),
            ObjectsViewModelCombineTransform()
        ).collect(ObjectsViewModelCombinedStateCollector(viewModel))
    }

    private companion object {
        // No delay unless the search text asks to be debounced
        fun debounceTimeOf(model: ObjectsViewModel, text: TextFieldValue): Duration {
            return if (text.debounce) {
                model.textfieldDebounceTime
            } else {
                0.milliseconds
            }
        }
    }
}
