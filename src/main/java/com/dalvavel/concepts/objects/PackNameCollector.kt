/*
 * Passes the name from every triple it receives to the repository as the pack name, with no
 * filtering and both flags ignored.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class PackNameCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<Triple<String, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
        viewModel.objectsRepository.packNameChanged(value.first)
    }
}
