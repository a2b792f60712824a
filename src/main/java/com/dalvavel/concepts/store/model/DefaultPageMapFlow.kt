/*
 * Maps each purchase result to the default store page, which is Essentials or Subscription.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.IAPResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultPageMapFlow(private val upstream: Flow<IAPResults>, private val model: StoreViewModel) : Flow<StorePage> {
    override suspend fun collect(collector: FlowCollector<StorePage>) {
        upstream.collect { results ->
            val page = if (!results.paidSubscriber && !results.essentials && model.storeContentConfiguration.showCouponCode) {
                StorePage.Essentials
            } else {
                StorePage.Subscription
            }
            collector.emit(page)
        }
    }
}
