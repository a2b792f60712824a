package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector as eb2

class MaxColumnsCollector(private val downstream: eb2<Int>) :
  eb2<ColumnDefinition> {

  override suspend fun emit(value: ColumnDefinition) {
    // The limit is emitted for every definition, even when it repeats the last value.
    downstream.emit(value.maxColumns)
  }
}
