/*
 * Turns library search activity into analytics events. Callers push search text, result counts,
 * added objects or images, and clears into one state flow. collectEvents collects that flow and
 * runs logAnalytics on each new state. logAnalytics then logs one of three things: a successful
 * search when something was added, a failed search when a non-empty search is cleared, or a
 * debounced no-results event. After logging it writes an updated state back into the same flow, so
 * nothing is logged unless collectEvents is running.
 */
package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.LibrarySection
import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Responsible for logging library search analytics.
 */
class LibrarySearchAnalytics(private val analytics: Analytics) {
    /**
     * Single source of every input. A StateFlow skips values equal to the current one, so an
     * update that returns the same state triggers no logging.
     */
    private val analyticsInputs = MutableStateFlow(AnalyticsInputs())
    /**
     * Pending no-results job. collectEvents cancels it on every new emission, which is what makes
     * the delay a debounce.
     */
    private var noResultsJob: Job? = null

    /* Call with the object id of an object added while searching */
    fun objectAdded(id: ObjectId, section: LibrarySection? = null) {
        analyticsInputs.update {
            it.copy(objectAdded = id, addedSection = section)
        }
    }

    /* Call with the image added while searching */
    fun imageAdded(id: String) {
        analyticsInputs.update {
            it.copy(imageAdded = id)
        }
    }

    /* Call each time search results are generated */
    fun packsUpdated(results: List<PackListItem>) {
        analyticsInputs.update {
            it.copy(searchResults = AnalyticsInputs.AnalyticsSearchResults(results.size))
        }
    }

    /* Call when search is cleared */
    fun searchCleared() {
        analyticsInputs.update {
            // With no non-blank search there is nothing to report as failed, so the state is
            // returned unchanged and no emission follows.
            if (it.search.isNullOrBlank()) {
                it
            } else {
                it.copy(searchCleared = true)
            }
        }
    }

    /* Call when search is entered */
    fun searchSubmitted(query: String) {
        analyticsInputs.update {
            // A blank submission after a real search counts as a clear and keeps the old text;
            // e.g. "chair" then "" leaves search as "chair" with searchCleared true. Any other
            // query replaces the search, drops stale result counts and re-arms no-results logging.
            if (query.isBlank() && !it.search.isNullOrBlank()) {
                it.copy(searchCleared = true)
            } else {
                it.copy(
                    search = query,
                    searchResults = null,
                    noResultsLogged = false,
                )
            }
        }
    }

    /**
     * The when is exhaustive over LibrarySection, so adding a section without a name here fails to
     * compile.
     */
    private fun analyticsName(section: LibrarySection): String {
        return when (section) {
            LibrarySection.MyPacks -> "myPacks"
            LibrarySection.Market -> "market"
            LibrarySection.SharedWithMePacks -> "sharedWithMe"
            LibrarySection.Favorites -> "favorites"
            LibrarySection.Images -> "images"
        }
    }

    /* Call when a change in state occurs */
    internal fun logAnalytics(scope: CoroutineScope, inputs: AnalyticsInputs) {
        // when an object is added while searching, log the search
        inputs.objectAdded?.let {
            // The add is only reported as a search when the text is non-blank, but the state is
            // written back either way.
            inputs.search?.let { search ->
                if (search.isNotBlank()) {
                    analytics.logEvent(
                        AnalyticsEvent.LIBRARY_SEARCH,
                        mapOf(
                            "searchTerm" to search,
                            "success" to true.toString(),
                            "source" to "objects"
                        ) + (inputs.addedSection
                                ?.let { section -> mapOf("section" to analyticsName(section)) }
                                ?: mapOf())
                    )
                }
            }
            // clear the history
            analyticsInputs.update {
                it.consumeSearch().copy(objectAdded = null, addedSection = null)
            }
        } ?: inputs.imageAdded?.let {
            // when an image is added while searching, log the search
            inputs.search
                ?.takeIf { search -> search.isNotBlank() }
                ?.let { search ->
                    analytics.logEvent(
                        AnalyticsEvent.LIBRARY_SEARCH,
                        mapOf("searchTerm" to search,
                            "success" to true.toString(),
                            "source" to "pexels")
                    )
                }

            // update returns Unit, which is non-null, so each branch that runs ends the elvis
            // chain and later branches are skipped.
            analyticsInputs.update {
                it.consumeSearch().copy(imageAdded = null)
            }
        } ?: inputs.search
            ?.takeIf { inputs.searchCleared }
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // If the no-results event already fired for this search, the failure event is
                // skipped, but the search is still consumed.
                if (!inputs.noResultsLogged) {
                    analytics.logEvent(
                        AnalyticsEvent.LIBRARY_SEARCH,
                        mapOf(
                            "searchTerm" to it,
                            "success" to false.toString(),
                        ),
                    )
                }

                analyticsInputs.update {
                    it.consumeSearch()
                }
            }
            ?: run {
                // Example: search "xyz" with zero results and no prior no-results log starts the
                // debounced job.
                if (!inputs.noResultsLogged
                    && inputs.search?.isNotBlank() == true
                    && inputs.searchResults?.empty() == true
                ) {
                    // debounce for 1 second before logging the entry; a new input cancels this job
                    noResultsJob = scope.launch {
                        // delay is cancellable, so a new emission within this wait stops the event
                        // from being logged.
                        delay(NO_RESULTS_DEBOUNCE_TIME)

                        // Logs the search text captured when the job was launched, not the latest
                        // state.
                        analytics.logEvent(
                            AnalyticsEvent.LIBRARY_SEARCH_NO_RESULTS,
                            mapOf("searchTerm" to inputs.search)
                        )

                        // Flags the log so later emissions for the same search do not start
                        // another job.
                        analyticsInputs.update {
                            it.markNoResultsLogged()
                        }
                    }
                }
            }
    }

    fun collectEvents(viewModelScope: CoroutineScope) {
        viewModelScope.launch {
            analyticsInputs.collect {
                // Cancel first so a superseded state never logs a late no-results event.
                noResultsJob?.cancel()

                logAnalytics(viewModelScope, it)
            }
        }
    }

    companion object {
        /**
         * Wait applied before logging a no-results search.
         */
        internal val NO_RESULTS_DEBOUNCE_TIME = 1000.milliseconds
    }
}
