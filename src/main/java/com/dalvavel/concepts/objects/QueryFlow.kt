package com.dalvavel.concepts.objects

import unnamed.cb2
import unnamed.eb2

class QueryFlow(private val upstream: cb2<TextFieldValue>) : cb2<String> {

  /**
   * Each collect call re-collects upstream, mapping every field value to its text.
   */
  override suspend fun collect(collector: eb2<String>) {
    upstream.collect(QueryCollector(collector))
  }

}
