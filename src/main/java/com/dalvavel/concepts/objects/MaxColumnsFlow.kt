package com.dalvavel.concepts.objects

import unnamed.cb2
import unnamed.eb2

class MaxColumnsFlow(private val upstream: cb2<ColumnDefinition>) :
  cb2<Int> {

  /**
   * Each collect call re-collects upstream and maps every definition to its column limit.
   */
  override suspend fun collect(collector: eb2<Int>) {
    upstream.collect(MaxColumnsCollector(collector))
  }

}
