/*
 * Maps a ColumnDefinition flow to its maxColumns values, passing on repeated counts each time.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MaxColumnsFlow(private val upstream: Flow<ColumnDefinition>) :
  Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(MaxColumnsCollector(collector))
  }

}
