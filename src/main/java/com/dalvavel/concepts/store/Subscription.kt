/*
 * Defines the subscription SKUs as a sealed Sku subtype with two singletons, monthly and yearly.
 * Each passes its own name as the Sku id, and each compares equal only to itself.
 */
package com.dalvavel.concepts.store

sealed class Subscription(id: String) : Sku(id) {
    data object SubMonthly : Subscription("SubMonthly")

    data object SubYearly : Subscription("SubYearly")
}
