/*
 * Spreads each purchase update across the activity's view models, header bar, analytics, rating,
 * support and logs, together with the Bytebot state. value.q is read as the IAPResults and value.t
 * as the Bytebot state. Every emission repeats all the calls in the same order.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Subscriber
import kotlinx.coroutines.flow.FlowCollector

class IapResultsCollector(private val activity: MainActivity) :
    FlowCollector<Pair<IAPResults, Bytebot.BytebotState>> {
    override suspend fun emit(value: Pair<IAPResults, Bytebot.BytebotState>) {
        val results = value.first
        val byteBot = value.second
        // Any subscriber that is not null counts as subscribed here, whatever its kind.
        activity.appViewModel.setFeatures(
            results.essentials,
            results.pdf,
            results.subscriber != null,
            results.purchasedObjectPackIds
        )
        activity.headerBar.run {
            // Teams and Trial are found by equality; any other subscriber, or null, gives false
            // for both.
            updatePurchaseState(
                results.proEnabled,
                byteBot.enabled,
                results.subscriber == Subscriber.Teams,
                results.subscriber == Subscriber.Trial
            )
            updateIAPsAvailable(results.skus.isNotEmpty())
        }
        activity.onboardingStoreViewModel.setIapsResults(results)
        // Only purchases whose sku is a Product are counted, so skus [Product, other, Product]
        // give 2.
        activity.usageAnalytics.setPurchaseData(
            results.subscriber != null,
            results.purchases.count {
                it.sku is Product
            }
        )
        activity.interstitialViewModel.setSubscriber(
            results.paidSubscriber,
            results.trial,
            byteBot.enabled
        )
        // Any purchase counts here, whether or not its sku is a Product.
        activity.userRating.setMadePurchase(results.purchases.isNotEmpty())
        activity.userSupport.logPurchases(results.purchases)
        activity.userSupport.logPro(results.proEnabled)
        activity.logs.logIaps(results)
    }
}
