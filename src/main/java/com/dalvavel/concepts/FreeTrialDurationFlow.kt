/*
 * A cold flow that maps upstream free trial types to durations, starting a new upstream collection
 * wrapped in a FreeTrialDurationCollector on every collect.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreeTrialDurationFlow constructor(
  private val upstream: Flow<Store.FreeTrialType>
) : Flow<Int?> {
  public override suspend fun collect(collector: FlowCollector<Int?>) {
    upstream.collect(FreeTrialDurationCollector(collector))
  }
}
