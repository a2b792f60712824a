/*
 * Maps a TextFieldValue flow to its query strings, emitting repeated identical strings each time.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryFlow(private val upstream: Flow<TextFieldValue>) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(QueryCollector(collector))
  }

}
