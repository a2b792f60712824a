/*
 * On each emission of paired store data, tells the interstitial view model whether any store skus
 * exist, together with the full sku detail list.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.IAPSkus
import com.dalvavel.concepts.store.Sku
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSkusCollector(private val activity: MainActivity) :
    FlowCollector<Pair<IAPSkus, List<Sku>>> {
    override suspend fun emit(value: Pair<IAPSkus, List<Sku>>) {
        val skus = value.first
        val skuDetails = value.second
        activity.interstitialViewModel.setStoreData(skus.skus.isNotEmpty(), skuDetails)
    }
}
