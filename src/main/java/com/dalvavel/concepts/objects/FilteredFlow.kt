/*
 * Wraps a flow of description-and-flag triples so that only entries passing FilteringCollector's
 * check reach the collector.
 */
package com.dalvavel.concepts.objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Triple<String, Boolean, Boolean>>) :
  Flow<Triple<String, Boolean, Boolean>> {

  override suspend fun collect(collector: FlowCollector<Triple<String, Boolean, Boolean>>) {
    // Each collect starts a fresh upstream collection through a new FilteringCollector.
    upstream.collect(FilteringCollector(collector))
  }

}
