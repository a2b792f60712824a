package com.dalvavel.concepts.objects

import kotlin.Triple as c07
import kotlinx.coroutines.flow.FlowCollector as eb2

internal class PackDescriptionCollector(private val viewModel: ObjectsViewModel) :
  eb2<c07<String, Boolean, Boolean>> {

  /**
   * Only the description is forwarded; the two flags in the value are ignored here.
   */
  override suspend fun emit(value: c07<String, Boolean, Boolean>) {
    viewModel.objectsRepository.packDescriptionChanged(value.first)
  }
}
