/*
 * Drives image fetching by taking non-empty pack states from pexelsPack, debouncing them, pairing
 * them with the active flag and passing them to ObjectsViewModelImagesCollector.
 */
package com.dalvavel.concepts.objects

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

internal class ObjectsViewModelImagesLoader(private val model: ObjectsViewModel) {
    suspend fun run() {
        // A debounce of zero milliseconds lets a value through at once, so only typed queries are
        // delayed.
        val imagesState = model.pexelsPack
                .filterNotNull()
                .debounce { debounceDuration(model, it) }

        // Combine re-emits when either side changes, so setting active back to true fetches again
        // for the latest held state.
        combine(
                model.active,
                imagesState,
                ::Pair
        ).collect(ObjectsViewModelImagesCollector(model))
    }

    companion object {
        // typed queries wait for the text field debounce time, anything else passes at once
        private fun debounceDuration(model: ObjectsViewModel, state: ImagesPackViewState): Duration =
                if (state.searchQuery.debounce)
                    model.textfieldDebounceTime
                else
                    0.milliseconds
    }
}
