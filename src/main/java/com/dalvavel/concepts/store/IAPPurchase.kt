/*
 * A purchase the store reported (or the cache kept): the product, its order id, and the raw
 * purchase data with its signature (the receipt sent for validation).
 */
package com.dalvavel.concepts.store

data class IAPPurchase(
    val sku: Sku,
    val orderId: String,
    val raw: String,
    val signature: String
)
