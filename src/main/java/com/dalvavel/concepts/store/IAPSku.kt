/*
 * A product the store offers, with its price as the store formats it.
 */
package com.dalvavel.concepts.store

data class IAPSku(
    val sku: Sku,
    /** Formatted price, e.g. "11.99" or "£11.99". */
    val price: String,
    /** ISO 4217 currency code, e.g. "GBP". */
    val priceCurrencyCode: String,
    /** A subscription offered with a free trial. */
    val hasFreeTrial: Boolean
)
