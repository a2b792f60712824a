package com.dalvavel.concepts.objects

import unnamed.wv4

internal fun createImageSearchState(
  credentials: wv4<Boolean, Boolean>,
  isExpanded: Boolean,
  query: String,
  pageSize: Int
): ImageSearchState {
  val hasCredentials = credentials.q
  val hasAcceptedTerms = credentials.u
  // The constructor takes isExpanded between the two credential flags, so argument order matters.
  return ImageSearchState(hasCredentials, isExpanded, hasAcceptedTerms, query,
    pageSize)
}
