/*
 * Sends the query only when the pair's flag is true, and records it in sentPackSearches before the
 * repository search starts.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

/**
 * sends the search query to the repository
 */
internal class ObjectsViewModelSearchCollector(val model: ObjectsViewModel) : FlowCollector<Pair<Boolean, String>> {

    override suspend fun emit(value: Pair<Boolean, String>) {
        val search = value.first
        val query = value.second
        if (search) {
            model.sentPackSearches.sent(query)
            model.objectsRepository.packSearch(query)
        }
    }
}
