/*
 * Handles sorting-menu events: each event is logged as text, a dismissal or chosen sort id goes to
 * the gallery view model, and only those two cases are then consumed on the sorting list.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.SortingView
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SortingEventCollector(private val fragment: GalleryFragment) : FlowCollector<SortingView.Event> {
    override suspend fun emit(event: SortingView.Event) {
        Timber.d(event.toString())
        when (event) {
            SortingView.Event.SortingDismissed -> {
                fragment.galleryViewModel.onSortingDismissed()
            }
            is SortingView.Event.SortingChanged -> {
                fragment.galleryViewModel.onSortingActionClicked(event.id)
            }
            else -> {
                throw NoWhenBranchMatchedException()
                // Returning here skips consumeEvent, so other event types stay unconsumed.
                return
            }
        }
        fragment.binding.gallerySortingList.consumeEvent(event)
    }
}
