/*
 * Merges search results: items from the right side come first, a left item is kept only if no
 * right item has the same id, and the revisions are added together.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.search.SearchResults

private class SearchResultsMerge {
    suspend operator fun SearchResults.plus(other: SearchResults): SearchResults {
        val items = other.items + items.filter { existingId ->
            other.items.any { otherId ->
                existingId.id == otherId.id
            } != true
        }

        return SearchResults(items, revision + other.revision)
    }
}
