package com.dalvavel.concepts.objects

import kotlin.Pair as wv4

internal fun createImageSearchState(
  credentials: wv4<Boolean, Boolean>,
  isExpanded: Boolean,
  query: String,
  pageSize: Int
): ImageSearchState {
  val hasCredentials = credentials.first
  val hasAcceptedTerms = credentials.second
  // The constructor takes isExpanded between the two credential flags, so argument order matters.
  return ImageSearchState(hasCredentials, isExpanded, hasAcceptedTerms, query,
    pageSize)
}
