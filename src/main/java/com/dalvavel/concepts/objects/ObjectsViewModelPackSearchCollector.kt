/*
 * Reads each pair as a network flag and a query string, and runs the repository's pack search only
 * when the flag is true.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class ObjectsViewModelPackSearchCollector(val viewModel: ObjectsViewModel): FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val hasNetwork = value.first as Boolean
        val query = value.second as String
        if (hasNetwork) {
            viewModel.objectsRepository.packSearch(query)
        }
    }
}
