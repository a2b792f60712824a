/*
 * Forwards search events, null included, to the gallery view model only when the screen is not
 * large; on large screens each event is dropped by this collector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.common.view.GallerySearchEvent
import com.dalvavel.concepts.extensions.isLargeScreen

import kotlinx.coroutines.flow.FlowCollector

internal class SmallScreenSearchEventCollector(private val fragment: GalleryFragment) : FlowCollector<GallerySearchEvent?> {
    override suspend fun emit(value: GallerySearchEvent?) {
        val isPort = !fragment.requireContext().resources.isLargeScreen()
        if (isPort) {
            fragment.galleryViewModel.onGallerySearchEvent(value)
        }
    }
}
