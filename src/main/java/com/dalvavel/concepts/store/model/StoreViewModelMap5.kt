/*
 * Maps each IAPResults from the upstream flow to its purchase list, wrapping the downstream
 * collector anew on every collection.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.IAPResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreViewModelMap5(private val upstream: Flow<IAPResults>) : Flow<List<IAPPurchase>> {
  override suspend fun collect(collector: FlowCollector<List<IAPPurchase>>) {
    upstream.collect(StoreViewModelMap5Collector(collector))
  }
}
