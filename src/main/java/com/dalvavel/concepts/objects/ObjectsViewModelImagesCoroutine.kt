/*
 * Pairs the view model's active flag with its non-null pexelsPack state, debounces each state by
 * its search query, and hands every latest pair to ObjectsViewModelImagesCollector.
 */
package com.dalvavel.concepts.objects

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

class ObjectsViewModelImagesCoroutine(val viewModel: ObjectsViewModel) {
    suspend fun invokeSuspend() {
        val flow = viewModel.active
        val imagesState = viewModel.pexelsPack
        // Null states are dropped before debounce, so debounceTimeOf always gets a state whose
        // searchQuery can be read.
        val flow4 = imagesState.filterNotNull()
        val filteredSearchFlow = flow4.debounce { debounceTimeOf(viewModel, it) }
        combine(flow, filteredSearchFlow) { t1, t2 ->
            Pair(
                t1,
                t2
            )
        }.collect(ObjectsViewModelImagesCollector(viewModel))
    }

    private companion object {
        // No delay unless the search query asks to be debounced
        fun debounceTimeOf(model: ObjectsViewModel, text: ImagesPackViewState): Duration {
            // For example, a query marked debounce waits textfieldDebounceTime after the last
            // state, while any other query has zero delay and passes immediately.
            return if (text.searchQuery.debounce) {
                model.textfieldDebounceTime
            } else {
                0.milliseconds
            }
        }
    }
}
