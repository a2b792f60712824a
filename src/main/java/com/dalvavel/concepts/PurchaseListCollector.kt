/*
 * Processes each list of completed purchases. Every SKU is reported to the objects view model,
 * then the subscription or Essentials view models are notified, and completed purchases are
 * cleared and refreshed from the store.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseListCollector(private val fragment: CanvasFragment) : FlowCollector<List<Sku>> {
    override suspend fun emit(value: List<Sku>) {
        for (sku in value) {
            fragment.objectsViewModel.purchaseCompleted(sku)
        }
        when {
            value.isNotEmpty() && value.any { it is Subscription } -> {
                // let viewmodels that observe purchases know that subscription was detected
                fragment.whatsNewViewModel.storeSubscriptionDetected()
                fragment.reminderViewModel.storeSubscriptionDetected()
                fragment.reverseTrialStartViewModel.storeSubscriptionDetected()
                fragment.reverseTrialEndViewModel.storeSubscriptionDetected()
                fragment.reengagementViewModel.storeSubscriptionDetected()
                fragment.upgrades.clearPurchasesCompleted()
                fragment.upgrades.refreshPurchases()
            }
            value.isNotEmpty() && value.any { it is Product.Essentials } -> {
                fragment.reminderViewModel.essentialsDetected()
                fragment.reverseTrialStartViewModel.essentialsDetected()
                fragment.upgrades.clearPurchasesCompleted()
                fragment.upgrades.refreshPurchases()
            }
            else -> {
                // Clearing and refreshing happen on every path, including for an empty list.
                fragment.upgrades.clearPurchasesCompleted()
                fragment.upgrades.refreshPurchases()
            }
        }
    }
}
