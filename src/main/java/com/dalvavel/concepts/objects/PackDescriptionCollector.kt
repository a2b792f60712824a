/*
 * Sends the description of each triple to the view model's repository.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

internal class PackDescriptionCollector(private val viewModel: ObjectsViewModel) :
  FlowCollector<Triple<String, Boolean, Boolean>> {

  override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
    // Both flags are ignored, so empty or unflagged descriptions go through unless filtered
    // upstream.
    viewModel.objectsRepository.packDescriptionChanged(value.first)
  }
}
