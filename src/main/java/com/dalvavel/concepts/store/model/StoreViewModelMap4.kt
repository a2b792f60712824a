package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.store.IAPResults
import kotlin.Pair as Credentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector as Flow2

/**
 * Maps each upstream first/second pair to exactly one Footer, emitted in upstream order.
 */
class StoreViewModelMap4(private val upstream: Flow<Credentials<IAPResults, CloudAccountLicenseSource>>, private val model: StoreViewModel) : Flow<Footer> {
  override suspend fun collect(collector: Flow2<Footer>) {
    upstream.collect(StoreViewModelMap4Collector(collector, model))
  }
}
