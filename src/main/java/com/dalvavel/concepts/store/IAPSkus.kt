/*
 * Wraps a list of store SKUs and lazily derives two values from it: the currency code of the first
 * entry, and a pair holding the yearly price spread over twelve months plus a discount figure
 * computed from the yearly and monthly prices.
 */
package com.dalvavel.concepts.store

import com.dalvavel.concepts.extensions.asDecimal
import com.dalvavel.concepts.extensions.calculateDiscount

data class IAPSkus(
        val skus: List<IAPSku>
){
    val currencyCode by lazy {
        // Falls back to USD when the list is empty.
        skus.firstOrNull()?.priceCurrencyCode ?: "USD"
    }

    val monthlyEquivalent by lazy {
        calculateMonthlyEquivalent()
    }

    private fun calculateMonthlyEquivalent(): Pair<Double, Double>? {
        val monthly = skus.find { it.sku == Subscription.SubMonthly }?.price ?: ""
        val yearly = skus.find { it.sku == Subscription.SubYearly }?.price ?: ""
        val yearlyDecimal = yearly.asDecimal()
        val monthlyDecimal = monthly.asDecimal()

        // A null result comes from a missing SKU, a price that asDecimal cannot turn into a
        // number, or a yearly price not above the monthly one; for example, a yearly price of 60.0
        // and a monthly price of 10.0 give 5.0 per month.
        if (yearlyDecimal != null && monthlyDecimal != null && yearlyDecimal > monthlyDecimal)
            return Pair(
                    yearlyDecimal / 12.0,
                    calculateDiscount(yearlyDecimal, monthlyDecimal))
        return null
    }

    /**
     * Returns the first SKU in list order that matches, or null if none does.
     */
    fun find(predicate: (IAPSku) -> Boolean): IAPSku? {
        skus.forEach { if (predicate(it)) return it }
        return null
    }
}
