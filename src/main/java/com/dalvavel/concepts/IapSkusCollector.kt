/*
 * Passes store availability and the product list from each emission to the interstitial view
 * model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.IAPSkus
import kotlinx.coroutines.flow.FlowCollector

class IapSkusCollector(private val activity: MainActivity) : FlowCollector<Pair<IAPSkus, List<*>>> {
    override suspend fun emit(value: Pair<IAPSkus, List<*>>) {
        val skus = value.first
        val products = value.second
        // Availability is true once skus.skus has at least one entry.
        activity.interstitialViewModel.setStoreData(skus.skus.isNotEmpty(), products)
    }
}
