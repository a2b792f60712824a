package com.dalvavel.concepts.store

/**
 * Kotlin forms of the Java static UpgradeProductsKt.isSubscription: the property most Kotlin callers
 * read (`sku.isSubscription`) and the plain call StoreStageSelector makes.
 */
val Sku.isSubscription: Boolean
    get() = UpgradeProductsKt.isSubscription(this)

@JvmName("isSubscriptionOf")
fun isSubscription(sku: Sku): Boolean = UpgradeProductsKt.isSubscription(sku)
