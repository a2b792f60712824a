package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to each [ImageSearchState]: while signed in, runs an image search when the header is
 * visible, the terms are accepted and the query has at least three characters, then lists the
 * search for the query.
 */
internal class ImageSearchCollector(private val viewModel: ObjectsViewModel) :
  FlowCollector<ImageSearchState> {

  override suspend fun emit(value: ImageSearchState) {
    val (isSignedIn, isVisible, termsAccepted, query, pageSize) = value
    if (isSignedIn) {
      // A two-character query such as "ab" never searches; "abc" does.
      if (termsAccepted && isVisible && query.length >= 3) {
        viewModel.searchImages(query, pageSize)
      }
      // Listing runs for every signed-in state, even when the search above was skipped.
      viewModel.objectsRepository.listSearch(query)
    }
  }
}
