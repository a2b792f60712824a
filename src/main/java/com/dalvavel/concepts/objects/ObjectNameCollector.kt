/*
 * Sends each non-null object name to the repository, ignores triples whose name is null, and does
 * not use either flag.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class ObjectNameCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<Triple<String?, Boolean?, Boolean>> {
    override suspend fun emit(value: Triple<String?, Boolean?, Boolean>) {
        value.first?.let { viewModel.objectsRepository.objectNameChanged(it) }
    }
}
