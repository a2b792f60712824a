/*
 * Builds one Footer for each upstream pair and emits it downstream. It combines purchase flags
 * from IAPResults with the store content configuration, which is read from the model on every
 * emission. The license source only feeds the choice of subscription source.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Subscriber
import kotlinx.coroutines.flow.FlowCollector

class StoreViewModelMap4Collector(private val downstream: FlowCollector<Footer>, private val model: StoreViewModel) : FlowCollector<Pair<IAPResults, CloudAccountLicenseSource>> {

  override suspend fun emit(value: Pair<IAPResults, CloudAccountLicenseSource>) {
    val results = value.first
    val licenseSource = value.second
    // Only monthly or yearly subscribers count as paid here; the broader paidSubscriber flag is
    // added just for the upgrade link.
    val hasPaidSubscription = results.monthlySubscriber || results.yearlySubscriber

    // Cancel needs subscriptions shown and a subscriber of Store or null, e.g. hideSubscription
    // false with subscriber null enables it.
    val footer = Footer(
      enableSubscription = !model.storeContentConfiguration.hideSubscription,
      enableUpgradeSubscription = (hasPaidSubscription || results.paidSubscriber) && model.storeContentConfiguration.showSubscriptionLink,
      enableCommercialUpgrade = model.storeContentConfiguration.showBusinessLink,
      enableRestorePurchase = model.storeContentConfiguration.showRestorePurchases,
      enableCancelSubscription = !model.storeContentConfiguration.hideSubscription &&
        (results.subscriber == Subscriber.Store || results.subscriber == null),
      subscriptionSource = model.determineStoreSubscriptionSource(licenseSource, hasPaidSubscription)
    )
    downstream.emit(footer)
  }
}
