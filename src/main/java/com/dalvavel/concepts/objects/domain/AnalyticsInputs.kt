/*
 * Holds pending analytics events as an immutable value; callers derive new instances with
 * copy-based helpers that clear search fields once they have been handled.
 */
package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.LibrarySection

data class AnalyticsInputs(
    val search: String? = null,
    val searchResults: AnalyticsSearchResults? = null,
    val objectAdded: ObjectId? = null,
    val addedSection: LibrarySection? = null,
    val imageAdded: String? = null,
    val searchCleared: Boolean = false,
    val noResultsLogged: Boolean = false,
) {
    data class AnalyticsSearchResults(
        val objectsCount: Int?,
    ) {
        /**
         * A null count means unknown, so it is not treated as empty; only an exact 0 is.
         */
        fun empty(): Boolean = objectsCount != null && objectsCount == 0
    }

    /**
     * Resets the search-related fields only; objectAdded, addedSection and imageAdded stay.
     */
    fun consumeSearch() =
        copy(
            search = null,
            searchResults = null,
            searchCleared = false,
            noResultsLogged = false
        )

    fun markNoResultsLogged(): AnalyticsInputs = copy(searchResults = null, noResultsLogged = true)
}
