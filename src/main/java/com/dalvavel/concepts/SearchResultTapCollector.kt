/*
 * On a search result tap, the view model handles the tap, the header search closes, and the
 * results panel is then told the event was consumed, in that order.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.view.SearchResultsPanel

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultTapCollector(private val galleryFragment: GalleryFragment) : FlowCollector<SearchResultsPanel.Event> {
  override suspend fun emit(event: SearchResultsPanel.Event) {
    galleryFragment.galleryViewModel.onSearchResultTapped(event)
    galleryFragment.headerBar.closeSearch()
    galleryFragment.binding.searchResultsPanel.consumeEvent(event)
  }
}
