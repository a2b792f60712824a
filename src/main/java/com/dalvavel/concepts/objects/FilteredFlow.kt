package com.dalvavel.concepts.objects

import kotlin.Triple as c07
import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

class FilteredFlow(private val upstream: cb2<c07<String, Boolean, Boolean>>) :
  cb2<c07<String, Boolean, Boolean>> {

  /**
   * Each collect call collects upstream again, wrapping the caller in its own filter.
   */
  override suspend fun collect(collector: eb2<c07<String, Boolean, Boolean>>) {
    upstream.collect(FilteringCollector(collector))
  }

}
