/*
 * Combines two search results so that the second result's copy wins when both contain the same id.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.search.SearchResults

// Items of the second result come first; items of the first are kept only if their id is not in the second.
private fun mergeSearchResults(first: SearchResults, second: SearchResults): SearchResults {
    // The revisions are added, so revisions 2 and 3 give 5.
    return SearchResults(
        second.items + (first.items.filterNot { i -> second.items.any { it.id == i.id } }),
        first.revision + second.revision
    )
}
