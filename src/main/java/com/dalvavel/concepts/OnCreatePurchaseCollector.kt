/*
 * Fans each combined purchase result and Bytebot state out to the app view model, header bar,
 * onboarding store, analytics, interstitial, rating and support objects. Booleans are derived from
 * the subscriber: any non-null subscriber counts as subscribed, while Teams and Trial are tested
 * separately for the header bar.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Subscriber
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreatePurchaseCollector(private val activity: MainActivity) :
    FlowCollector<Pair<IAPResults, Bytebot.BytebotState>> {
    override suspend fun emit(value: Pair<IAPResults, Bytebot.BytebotState>) {
        val results = value.first
        val byteBot = value.second
        activity.appViewModel.setFeatures(
            results.essentials,
            results.pdf,
            results.subscriber != null,
            results.purchasedObjectPackIds,
            byteBot.enabled
        )
        activity.headerBar.apply {
            updatePurchaseState(
                results.proEnabled,
                byteBot.enabled,
                results.subscriber is Subscriber.Teams,
                results.subscriber is Subscriber.Trial
            )
            // IAP availability depends only on whether the result lists any skus.
            updateIAPsAvailable(results.skus.isNotEmpty())
        }
        activity.onboardingStoreViewModel.setIapsResults(results)
        // Analytics gets the subscribed flag plus a count of purchases whose sku is a Product. For
        // example, three purchases with two Product skus report 2.
        activity.usageAnalytics.setPurchaseData(
            results.subscriber != null,
            results.purchases.count { it.sku is Product },
        )
        activity.interstitialViewModel
            .setSubscriber(results.paidSubscriber, results.trial, byteBot.enabled)
        // Any purchase, whatever its sku type, marks the user as having made a purchase.
        activity.userRating.setMadePurchase(results.purchases.isNotEmpty())
        activity.userSupport.logPurchases(results.purchases)
        activity.userSupport.logPro(results.proEnabled)
    }
}
