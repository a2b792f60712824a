/*
 * Picks the store stage: SubscriptionPurchased only when the store is live and some purchase's sku
 * is a subscription, otherwise StoreFront.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.isSubscription

internal object StoreStageSelector {
    suspend fun select(live: Boolean, inventory: List<IAPPurchase>): StoreStage {
        return if (live) {
            inventory.let { inv ->
                (if (inv.isEmpty()) null else inv).apply {
                    if (this?.any { isSubscription(it.sku) } == true) {
                        // This return leaves select itself, skipping the StoreFront below. An
                        // empty inventory is turned into null and falls through.
                        return StoreStage.SubscriptionPurchased
                    }
                }
            }
            StoreStage.StoreFront
        } else StoreStage.StoreFront
    }
}
