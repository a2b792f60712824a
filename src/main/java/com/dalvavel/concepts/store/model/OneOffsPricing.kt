/*
 * Returns a copy of the given Pricing whose buttons are replaced by a single Essentials button
 * bound to the given sku; all other Pricing fields are kept.
 */
package com.dalvavel.concepts.store.model

internal object OneOffsPricing {
    suspend operator fun invoke(pricing: Pricing, sku: BuyButton.BuySku): Pricing =
        pricing.copy(
            buttons = listOf(
                PricingButton(
                    priceText = DynamicText.Essentials,
                    priceSubText = DynamicText.EssentialsSubText,
                    buyButton = sku,
                    textColor = -0x1,
                    color = -0xc76232
                )
            )
        )
}
