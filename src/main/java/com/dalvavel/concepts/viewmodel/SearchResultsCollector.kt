/*
 * Folds each batch of search results into the model's search state and reports the new state to
 * analytics.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.gallery.search.SearchResults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Merge the received results with the model's search state
 */
internal class SearchResultsCollector(private val model: GalleryViewModel) : FlowCollector<SearchResults> {
    override suspend fun emit(result: SearchResults) {
        model._searchData.update {
            // Searching becomes Results keeping its query; existing Results swap only their items;
            // Focused and None ignore late results.
            val state = when (it) {
                is SearchState.Focused,
                is SearchState.None -> it // Leave the state unchanged
                is SearchState.Searching,
                -> SearchState.Results(it.query, result.items)
                is SearchState.Results -> it.copy(sourceResults = result.items)
            }
            // Runs inside update, whose lambda can repeat on contention.
            model.updateSearchAnalytics(state)
            return@update state
        }
    }
}
