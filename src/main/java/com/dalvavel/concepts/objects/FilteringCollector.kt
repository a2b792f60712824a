package com.dalvavel.concepts.objects

import kotlin.Triple as c07
import kotlinx.coroutines.flow.FlowCollector as eb2

class FilteringCollector(private val downstream: eb2<c07<String, Boolean, Boolean>>) :
  eb2<c07<String, Boolean, Boolean>> {
  // Passes on only non-empty descriptions whose two flags are both set.
  override suspend fun emit(value: c07<String, Boolean, Boolean>) {
    // An empty description is dropped even when both flags are set.
    if (value.first.isNotEmpty() && value.second && value.third) {
      downstream.emit(value)
    }
  }
}
