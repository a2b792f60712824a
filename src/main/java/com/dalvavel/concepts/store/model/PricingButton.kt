package com.dalvavel.concepts.store.model

data class PricingButton(
    val priceText: DynamicText,
    val priceSubText: DynamicText?,
    val buyButton: BuyButton,
    val textColor: Int? = null,
    val color: Int? = null
) {
    /**
     * Only a BuySku whose termsAccepted is non-null shows the checkbox; null means no terms apply.
     */
    val hasTermsCheckbox: Boolean
        get() = buyButton is BuyButton.BuySku && buyButton.termsAccepted != null

    // Disabled only while terms are shown and not yet accepted
    val enabled: Boolean
        get() = buyButton !is BuyButton.BuySku || buyButton.termsAccepted != false
}
