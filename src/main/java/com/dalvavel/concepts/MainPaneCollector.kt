/*
 * Applies each main-pane state and gallery id to the pager, then clears the view model's queued
 * drawing scroll, then refreshes the blurred background from the state's content.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class MainPaneCollector(private val fragment: GalleryFragment) :
    FlowCollector<Pair<GalleryViewModel.MainPaneState, GalleryId?>> {
    override suspend fun emit(value: Pair<GalleryViewModel.MainPaneState, GalleryId?>) {
        val (state, id) = value
        fragment.binding.galleryPager.setData(state, id)
        fragment.galleryViewModel.clearQueuedDrawingScroll()
        fragment.updateBlurredBackground(state.content)
    }
}
