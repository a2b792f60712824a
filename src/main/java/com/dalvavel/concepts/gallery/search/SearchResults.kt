/*
 * Bundles result items with a revision number that defaults to zero.
 */
package com.dalvavel.concepts.gallery.search

data class SearchResults(val items: List<SearchResultItem>, val revision: Int = 0)
