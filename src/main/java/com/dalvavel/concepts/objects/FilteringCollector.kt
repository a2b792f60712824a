package com.dalvavel.concepts.objects

import unnamed.c07
import unnamed.eb2

class FilteringCollector(private val downstream: eb2<c07<String, Boolean, Boolean>>) :
  eb2<c07<String, Boolean, Boolean>> {
  // Passes on only non-empty descriptions whose two flags are both set.
  override suspend fun emit(value: c07<String, Boolean, Boolean>) {
    // An empty description is dropped even when both flags are set.
    if (value.q.isNotEmpty() && value.u && value.v) {
      downstream.emit(value)
    }
  }
}
