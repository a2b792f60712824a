/*
 * Handles grouping-menu events the same way sorting events are handled, except a chosen id goes to
 * onGroupActionClicked and handled events are consumed on the grouping list.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.SortingView
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GroupingEventCollector(private val fragment: GalleryFragment) : FlowCollector<SortingView.Event> {
    override suspend fun emit(event: SortingView.Event) {
        Timber.d(event.toString())
        when (event) {
            SortingView.Event.SortingDismissed -> {
                fragment.galleryViewModel.onSortingDismissed()
            }
            is SortingView.Event.SortingChanged -> {
                fragment.galleryViewModel.onGroupActionClicked(event.id)
            }
            else -> {
                // Returning here skips consumeEvent, so other event types stay unconsumed on the
                // grouping list.
                return
            }
        }
        fragment.binding.galleryGroupingList.consumeEvent(event)
    }
}
