package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.IAPResults
import kotlinx.coroutines.flow.FlowCollector as Flow2

class StoreViewModelMap5Collector(private val downstream: Flow2<List<IAPPurchase>>) : Flow2<IAPResults> {

  override suspend fun emit(value: IAPResults) {
    val purchases = value.purchases
    // Emitted even when empty; no filtering or deduplication happens here.
    downstream.emit(purchases)
  }
}
