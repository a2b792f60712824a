/*
 * Forwards the maxColumns of each ColumnDefinition downstream, one Int per upstream value.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.FlowCollector

class MaxColumnsCollector(private val downstream: FlowCollector<Int>) :
  FlowCollector<ColumnDefinition> {

  override suspend fun emit(value: ColumnDefinition) {
    downstream.emit(value.maxColumns)
  }
}
