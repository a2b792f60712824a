package com.dalvavel.concepts.objects

import unnamed.c07
import unnamed.cb2
import unnamed.eb2

class FilteredFlow(private val upstream: cb2<c07<String, Boolean, Boolean>>) :
  cb2<c07<String, Boolean, Boolean>> {

  /**
   * Each collect call collects upstream again, wrapping the caller in its own filter.
   */
  override suspend fun collect(collector: eb2<c07<String, Boolean, Boolean>>) {
    upstream.collect(FilteringCollector(collector))
  }

}
