/*
 * Turns each pair of purchase results and license source from the upstream flow into a Footer by
 * letting the upstream drive a collector that builds it.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.store.IAPResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreViewModelMap4(private val upstream: Flow<Pair<IAPResults, CloudAccountLicenseSource>>, private val model: StoreViewModel) : Flow<Footer> {
  override suspend fun collect(collector: FlowCollector<Footer>) {
    // Every collect starts its own upstream collection, with a new collector around the given
    // downstream and the shared model.
    upstream.collect(StoreViewModelMap4Collector(collector, model))
  }
}
