/*
 * Turns each purchase result into business group content with StoreViewModel.businessStatic,
 * choosing pricing by subscriber type: Teams subscribers get businessPricingTeamsUser and everyone
 * else gets businessPricingDefault.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Subscriber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BusinessGroupContentFlow(private val upstream: Flow<IAPResults>) : Flow<StoreGroupContent> {
    override suspend fun collect(collector: FlowCollector<StoreGroupContent>) {
        upstream.collect { results ->
            val pricing = if (results.subscriber == Subscriber.Teams) StoreViewModel.businessPricingTeamsUser else StoreViewModel.businessPricingDefault
            // One item is emitted per upstream result, and repeated results are not filtered.
            collector.emit(StoreGroupContent(StoreViewModel.businessStatic, pricing))
        }
    }
}
