/*
 * Chooses which price value is shown: the price of one Sku, or one of two yearly-derived values.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.Sku

sealed class DynamicPriceValue {
    data class Product(val sku: Sku) : DynamicPriceValue()
    data object YearlyEquivalentDiscount : DynamicPriceValue()
    data object YearlyEquivalentMonthlyPrice : DynamicPriceValue()
}
