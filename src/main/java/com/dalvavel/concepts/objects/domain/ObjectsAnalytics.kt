package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.objects.data.ImagesDataSource
import com.dalvavel.concepts.objects.model.list.PackListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * This class is in charge of gathering all the inputs that we need to generate analytics.
 * Since lots of events depend of the SearchResults, we call them `analyticsInputs`,
 * and only when there is enough data, we call `analytics.logEvent`.
 */
class ObjectsAnalytics(
    private val analytics: Analytics
) {

    /**
     * All inputs live in one state so that each update is atomic and logAnalytics sees a
     * consistent snapshot.
     */
    private val analyticsInputs = MutableStateFlow(AnalyticsInputs())

    /**
     * To know when something changes in the [AnalyticsInputs] we collect the values and call a function with the data
     * that will resolve if there is a valid event to send.
     */
    fun collectEvents(viewModelScope: CoroutineScope) {
        // StateFlow conflates, so rapid updates may be seen only as their latest combined state,
        // and an update equal to the current state emits nothing.
        viewModelScope.launch {
            analyticsInputs.collect {
                logAnalytics(it)
            }
        }
    }

    /**
     * Stores the `PackListItem` data to know the pack count.
     */
    fun packsUpdated(packs: List<PackListItem>) {
        // If no image count has arrived yet, the image count starts as null.
        analyticsInputs.update {
            val newResult =
                it.searchResults?.copy(packCount = packs.size)
                    ?: AnalyticsInputs.AnalyticsSearchResults(packs.size, null)
            it.copy(searchResults = newResult)
        }
    }

    /**
     * Stores the `ImagesDataSource` the total available objects.
     */
    fun imageSearchUpdated(searchResult: ImagesDataSource.SearchResults) {
        analyticsInputs.update {
            // Any result other than Success sets the image count to null, replacing an earlier
            // count.
            val totalAvailable = (searchResult as? ImagesDataSource.SearchResults.Success)?.totalAvailable
            val newResult = it.searchResults?.copy(imageCount = totalAvailable)
                ?: AnalyticsInputs.AnalyticsSearchResults(null, totalAvailable)
            it.copy(searchResults = newResult)
        }
    }

    /**
     * Stores that when a search cleared happens.
     */
    fun searchCleared() {
        analyticsInputs.update {
            // The flag stays set until the no-success branch in logAnalytics resets it.
            if (it.search.isNullOrBlank()) it else it.copy(searchCleared = true)
        }
    }

    /**
     * Saves that we are moving to a Pack Edit screen with this [packId]
     */
    fun packEditSelected(packId: PackId) {
        analyticsInputs.update {
            it.copy(packId = packId)
        }
    }

    /**
     * Saves the `searchTerm` to know what the user searched for and if the event was a success or not.
     */
    fun searchSubmitted(query: String) {
        analyticsInputs.update {
            it.copy(search = query)
        }
    }

    /**
     * Stores the objects that we are adding.
     */
    fun objectAdded(objectId: ObjectId) {
        analyticsInputs.update {
            it.copy(objectAdded = objectId)
        }
    }

    /**
     * Stores the images that we are adding.
     */
    fun imageAdded(id: String) {
        analyticsInputs.update {
            it.copy(imageAdded = id)
        }
    }

    /**
     * Resolves if an event should be sent depending on the [AnalyticsInputs].
     */
    internal fun logAnalytics(inputs: AnalyticsInputs) {
        // Only the first matching branch runs, so an added object wins over an added image, and
        // both win over the no-results and cleared cases.
        when {
            inputs.objectAdded != null -> {
                // Adding without a search term logs nothing but still clears the fields below.
                if (!inputs.search.isNullOrBlank()) {
                    analytics.logEvent(
                        AnalyticsEvent.LIBRARY_SEARCH, mapOf(
                            "searchTerm" to (inputs.search ?: ""),
                            "success" to "true",
                            "source" to "objects",
                            "item" to "${inputs.objectAdded}"
                        )
                    )
                }
                // This update emits a new state, so logAnalytics runs again with these fields
                // cleared and may match a later branch.
                analyticsInputs.update { it.copy(search = null, objectAdded = null) }
            }

            inputs.imageAdded != null -> {
                if (!inputs.search.isNullOrBlank()) {
                    analytics.logEvent(
                        AnalyticsEvent.LIBRARY_SEARCH, mapOf(
                            "searchTerm" to (inputs.search ?: ""),
                            "success" to "true",
                            "source" to "pexels",
                            "item" to "${inputs.imageAdded}"
                        )
                    )
                }
                analyticsInputs.update { it.copy(search = null, imageAdded = null) }
            }

            // A null searchResults never matches, so both counts must have been reported first.
            !inputs.search.isNullOrBlank() && inputs.searchResults?.empty() == true -> {
                analytics.logEvent(
                    AnalyticsEvent.LIBRARY_SEARCH_NO_RESULTS, mapOf(
                        "searchTerm" to (inputs.search ?: ""),
                    )
                )
                // Results are dropped so the same search is not reported again until new counts
                // arrive.
                analyticsInputs.update { it.copy(search = null, searchResults = null) }
            }

            !inputs.search.isNullOrBlank()
                && inputs.objectAdded == null
                && inputs.imageAdded == null
                && inputs.searchCleared
            -> {
                analytics.logEvent(
                    AnalyticsEvent.LIBRARY_SEARCH, mapOf(
                        "searchTerm" to (inputs.search ?: ""),
                        "success" to "false",
                    )
                )
                // search, searchResults and the cleared flag are all reset so the failure is not
                // repeated.
                analyticsInputs.update {
                    it.copy(
                        search = null,
                        searchResults = null,
                        searchCleared = false
                    )
                }
            }
        }
    }
}
