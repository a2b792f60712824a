package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val downstream: FlowCollector<Triple<String, Boolean, Boolean>>) :
  FlowCollector<Triple<String, Boolean, Boolean>> {
  // Passes on only non-empty descriptions whose two flags are both set.
  override suspend fun emit(value: Triple<String, Boolean, Boolean>) {
    // An empty description is dropped even when both flags are set.
    if (value.first.isNotEmpty() && value.second && value.third) {
      downstream.emit(value)
    }
  }
}
