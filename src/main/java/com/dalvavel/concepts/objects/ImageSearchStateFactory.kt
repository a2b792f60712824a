/*
 * Builds an ImageSearchState from a credential pair, the expansion flag, the query and the page
 * size.
 */
package com.dalvavel.concepts.objects


internal fun createImageSearchState(
  credentials: Pair<Boolean, Boolean>,
  isExpanded: Boolean,
  query: String,
  pageSize: Int
): ImageSearchState {
  val hasCredentials = credentials.first
  val hasAcceptedTerms = credentials.second
  // The order differs from the parameters: isExpanded goes between the two credential flags.
  return ImageSearchState(hasCredentials, isExpanded, hasAcceptedTerms, query,
    pageSize)
}
