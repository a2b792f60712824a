package com.dalvavel.concepts.store.model

internal object OneOffsPricing {
    /**
     * Replaces any existing buttons with one Essentials button; copy keeps every other pricing
     * field.
     */
    suspend operator fun invoke(pricing: Pricing, sku: BuyButton.BuySku): Pricing =
        pricing.copy(
            buttons = listOf(
                PricingButton(
                    name = DynamicText.Essentials,
                    text = DynamicText.EssentialsSubText,
                    urlOrSku = sku,
                    highlight = -0x1,
                    background = -0xc76232
                )
            )
        )
}
