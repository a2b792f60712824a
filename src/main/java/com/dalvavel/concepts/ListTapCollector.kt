/*
 * Handles drawing-list events for the gallery: a list tap is reported to the view model as a
 * main-panel tap, then marked consumed on the pager.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.DrawingList
import kotlinx.coroutines.flow.FlowCollector

internal class ListTapCollector(private val fragment: GalleryFragment) : FlowCollector<DrawingList.Event> {
    override suspend fun emit(event: DrawingList.Event) {
        when (event) {
            DrawingList.Event.ListTapped -> {
                fragment.galleryViewModel.mainPanelTapped()
                fragment.binding.galleryPager.consumeMainPanelEvent(event)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
