/*
 * Routes drawing-list events from the gallery fragment's main panel: the view model hears about a
 * list tap first, then the pager consumes that event.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.DrawingList
import kotlinx.coroutines.flow.FlowCollector

private class DrawingListEventCollector(private val fragment: GalleryFragment) :
    FlowCollector<DrawingList.Event> {

    override suspend fun emit(value: DrawingList.Event) {
        // The when is used as an expression, so it must stay exhaustive, and any new event type
        // must get a branch here.
        return when (value) {
            DrawingList.Event.ListTapped -> {
                fragment.galleryViewModel.mainPanelTapped()
                fragment.binding.galleryPager.consumeMainPanelEvent(value)
            }
        }
    }
}
