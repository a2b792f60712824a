/*
 * Lists what a buy button can trigger: buying a Sku, optionally with terms acceptance, or team
 * sales. The companion object holds presets for three Skus.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription

sealed class BuyButton {
    data class BuySku(val sku: Sku, val termsAccepted: Boolean? = null) : BuyButton() {
        companion object {
            val buyButtonEssentials = BuySku(Product.Essentials)
            val buyButtonMonthly = BuySku(Subscription.SubMonthly)
            val buyButtonYearly = BuySku(Subscription.SubYearly)
        }
    }

    data object TeamsSales : BuyButton()
}
