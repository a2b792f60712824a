/*
 * Each emit suspends until the downstream collector has taken the duration, so order and
 * backpressure carry through to FreeTrialDurationFlow.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Store
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the duration of each free trial type downstream. */
class FreeTrialDurationCollector constructor(
  private val collector: FlowCollector<Int?>
) : FlowCollector<Store.FreeTrialType> {
  public override suspend fun emit(value: Store.FreeTrialType) {
    collector.emit(value.duration())
  }
}
