package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow as cb2
import kotlinx.coroutines.flow.FlowCollector as eb2

class QueryFlow(private val upstream: cb2<TextFieldValue>) : cb2<String> {

  /**
   * Each collect call re-collects upstream, mapping every field value to its text.
   */
  override suspend fun collect(collector: eb2<String>) {
    upstream.collect(QueryCollector(collector))
  }

}
