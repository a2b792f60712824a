/*
 * Search lifecycle: idle, field focused, query in progress, and finished results for a query.
 */
package com.dalvavel.concepts.gallery.model

import com.dalvavel.concepts.gallery.search.SearchResultItem

sealed class SearchState {
    data object None : SearchState()
    data object Focused : SearchState()
    data class Searching(val query: String) : SearchState()
    data class Results(val query: String, val sourceResults: List<SearchResultItem>) : SearchState() {
        /**
         * Computed once, at construction, from the list.
         */
        val isEmpty = sourceResults.isEmpty()
    }
}
