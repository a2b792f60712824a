/*
 * Each emitted pair of a search state and a flag refreshes the gallery's search results panel. The
 * search overlay then opens for any state other than None and closes for None.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.layout.Overlay

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

/** Listens for search data, and updates the search pane. */
internal class SearchDataCollector(private val fragment: GalleryFragment) : FlowCollector<SearchState> {

  override suspend fun emit(value: SearchState) {
    Timber.d("searchDataFlow: $value")
    // The third argument is true on screens that are not large.
    fragment.binding.searchResultsPanel.setSearchState(
      value,
      null,
      !fragment.requireContext().resources.isLargeScreen()
    )
    if (value !is SearchState.None) {
      fragment.overlaysViewModel.open(Overlay.GallerySearch)
    } else {
      fragment.overlaysViewModel.close(Overlay.GallerySearch)
    }
  }
}
