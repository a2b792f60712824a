/*
 * Forwards every screen size value straight to the gallery view model's screenChanged, with no
 * filtering or deduplication.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.ScreenSize
import kotlinx.coroutines.flow.FlowCollector

class ScreenSizeCollector(private val galleryFragment: GalleryFragment) : FlowCollector<ScreenSize> {
    override suspend fun emit(value: ScreenSize) {
        galleryFragment.galleryViewModel.screenChanged(value)
    }
}
