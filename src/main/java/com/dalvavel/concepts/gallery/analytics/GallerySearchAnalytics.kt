/*
 * Reports gallery search analytics. searchUpdated replaces the latest query and result count in a
 * state flow. A collector started at construction logs a search event only after that state has
 * stayed unchanged for DEBOUNCE_TIME, and skips blank queries. drawingOpened logs right away,
 * using the current query length and the kind of match that led to the drawing.
 */
package com.dalvavel.concepts.gallery.analytics

import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

class GallerySearchAnalytics (
    private val analytics: Analytics,
) {

    /**
     * Holds only the latest search state. StateFlow drops a value equal to the current one, so
     * sending the same query and count again neither restarts the debounce nor logs twice.
     */
    private val searchTerm = MutableStateFlow(SearchResult())

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Reads the query length from the newest state, even one not yet past the debounce. For
     * example, typing "cat" and opening a drawing at once logs queryLength "3".
     */
    fun drawingOpened(source: SearchResultSource) {
        analytics.logEvent(
            AnalyticsEvent.GALLERY_SEARCH_DRAWING_OPENED,
            mapOf(
                KEY_QUERYLENGTH to searchTerm.value.query.length.toString(),
                KEY_MATCH to source.name.lowercase(),
            )
        )
    }

    init {
        // The collector runs for the object's lifetime. This init block comes after searchTerm and
        // scope, so both are already set when it starts.
        scope.launchWithStackTrace {
            searchTerm
                .debounce(DEBOUNCE_TIME)
                .collect { it ->
                    it.query.let { query ->
                        it.resultsCount.let { resultsCount ->
                            if (query.isNotBlank()) {
                                analytics.logEvent(
                                    AnalyticsEvent.GALLERY_SEARCH, mapOf(
                                        KEY_RESULTSCOUNT to resultsCount.toString(),
                                        KEY_QUERYLENGTH to query.length.toString()
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Callers that omit resultsCount record it as 0.
     */
    fun searchUpdated(query: String, resultsCount: Int = 0) {
        searchTerm.update {
            SearchResult(
                query = query,
                resultsCount = resultsCount,
            )
        }
    }

    data class SearchResult (
        val query: String = "",
        val resultsCount: Int = 0,
    )

    enum class SearchResultSource {
        Filename,
        Contents,
    }

    companion object {
        /**
         * In milliseconds, as passed to debounce.
         */
        const val DEBOUNCE_TIME = 1000L
        const val KEY_RESULTSCOUNT = "resultsCount"
        const val KEY_QUERYLENGTH = "queryLength"
        const val KEY_MATCH = "match"
    }
}
