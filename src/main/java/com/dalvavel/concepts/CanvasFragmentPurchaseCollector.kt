/*
 * Fans out completed purchases to the view models that track them. Every Sku goes to
 * objectsViewModel. A subscription in the list notifies five view models. Only if there is none
 * does an Essentials product notify two. The completed purchases are then cleared and refreshed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription
import kotlinx.coroutines.flow.FlowCollector

/** update overlays by informing all viewmodels that track purchases of updated purchases */
class CanvasFragmentPurchaseCollector(private val fragment: CanvasFragment) : FlowCollector<List<Sku>> {
    override suspend fun emit(purchases: List<Sku>) {
        purchases.forEach {
            fragment.objectsViewModel.purchaseCompleted(it)
        }
        // Subscription wins: a list holding both a Subscription and Essentials takes only this
        // branch.
        if ( purchases.any { it is Subscription } ) {
            fragment.whatsNewViewModel.subscriptionConfirmed()
            fragment.reminderViewModel.subscriptionConfirmed()
            fragment.reverseTrialStartViewModel.subscriptionConfirmed()
            fragment.reverseTrialEndViewModel.subscriptionConfirmed()
            fragment.reengagementViewModel.subscriptionConfirmed()
        } else if ( purchases.any { it is Product.Essentials }) {
            fragment.reminderViewModel.essentialsConfirmed()
            fragment.reverseTrialStartViewModel.essentialsDetected()
        }
        // Runs even for an empty list, after all notifications.
        fragment.upgrades.clearPurchasesCompleted()
        fragment.upgrades.refreshPurchases()
    }
}
