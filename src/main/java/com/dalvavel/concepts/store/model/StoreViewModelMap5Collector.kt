/*
 * Forwards only the purchases of each result and drops every other IAPResults field.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.IAPResults
import kotlinx.coroutines.flow.FlowCollector

class StoreViewModelMap5Collector(private val downstream: FlowCollector<List<IAPPurchase>>) : FlowCollector<IAPResults> {

  override suspend fun emit(value: IAPResults) {
    val purchases = value.purchases
    // Emits the list unchanged, empty or not, once per upstream value.
    downstream.emit(purchases)
  }
}
