/*
 * Handles a tapped search result in order: the view model is told first, then the header's search
 * closes, and finally the results panel marks the event consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.SearchResultsPanel

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultEventCollector(private val fragment: GalleryFragment) : FlowCollector<SearchResultsPanel.Event> {
    override suspend fun emit(value: SearchResultsPanel.Event) {
        fragment.galleryViewModel.onSearchResultTapped(value)
        fragment.headerBar.closeSearch()
        fragment.binding.searchResultsPanel.consumeEvent(value)
    }
}
