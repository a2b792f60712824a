/*
 * Sends the query only when the pair's flag is true, and records it in sentPackSearches before the
 * repository search starts.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AngleRoute

/**
 * sends the search query to the repository
 */
internal class ObjectsViewModelSearchCollector(val model: ObjectsViewModel) : FlowCollector<AngleRoute> {

    override suspend fun emit(value: AngleRoute) {
        val search = value.q as Boolean
        val query = value.t as String
        if (search) {
            model.sentPackSearches.sent(query)
            model.objectsRepository.packSearch(query)
        }
    }
}
