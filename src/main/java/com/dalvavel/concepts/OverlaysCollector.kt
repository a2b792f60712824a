/*
 * Hands each list of overlays to the gallery's overlays container, which updates their visibility
 * from it.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

class OverlaysCollector(private val galleryFragment: GalleryFragment) : FlowCollector<List<Overlay>> {
    override suspend fun emit(value: List<Overlay>) {
        galleryFragment.overlaysContainer.updateVisibility(value)
    }
}
