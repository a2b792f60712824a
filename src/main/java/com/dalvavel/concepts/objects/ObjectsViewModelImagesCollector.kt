/*
 * Fetches images for the incoming state only while the paired active flag is true, and drops
 * values that arrive while inactive.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AngleRoute

/**
 * fetches the images when 'q' is set to true.
 */
internal class ObjectsViewModelImagesCollector(val model: ObjectsViewModel) : FlowCollector<AngleRoute> {

    override suspend fun emit(value: AngleRoute) {
        val active = value.q as Boolean
        val state = value.t as ImagesPackViewState

        if (active) {
            model.fetchImages(state)
        }
    }
}
