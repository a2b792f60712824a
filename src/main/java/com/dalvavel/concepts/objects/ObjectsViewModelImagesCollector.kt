/*
 * Fetches images for the incoming state only while the paired active flag is true, and drops
 * values that arrive while inactive.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

/**
 * fetches the images when 'q' is set to true.
 */
internal class ObjectsViewModelImagesCollector(val model: ObjectsViewModel) : FlowCollector<Pair<Boolean, ImagesPackViewState>> {

    override suspend fun emit(value: Pair<Boolean, ImagesPackViewState>) {
        val active = value.first
        val state = value.second

        if (active) {
            model.fetchImages(state)
        }
    }
}
