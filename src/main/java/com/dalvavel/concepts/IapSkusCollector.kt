/*
 * Passes store availability and the product list from each emission to the interstitial view
 * model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.IAPSkus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair as uy4

class IapSkusCollector(private val activity: MainActivity) : FlowCollector<uy4<IAPSkus, List<*>>> {
    override suspend fun emit(value: uy4<IAPSkus, List<*>>) {
        val skus = value.first
        val products = value.second
        // Availability is true once skus.skus has at least one entry.
        activity.interstitialViewModel.setStoreData(skus.skus.isNotEmpty(), products)
    }
}
