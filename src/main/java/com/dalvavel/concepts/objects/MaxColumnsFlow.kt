package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

class MaxColumnsFlow(private val upstream: cb2<ColumnDefinition>) :
  cb2<Int> {

  /**
   * Each collect call re-collects upstream and maps every definition to its column limit.
   */
  override suspend fun collect(collector: eb2<Int>) {
    upstream.collect(MaxColumnsCollector(collector))
  }

}
