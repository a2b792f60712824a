package com.dalvavel.concepts.store

/**
 * Kotlin forms of the Java statics of UpgradeProductsKt (the product catalogue), which the Kotlin
 * callers import as top-level functions: isSubscription as the property most of them read
 * (`sku.isSubscription`) and as the plain call StoreStageSelector makes, and the four lists.
 */
val Sku.isSubscription: Boolean
    get() = UpgradeProductsKt.isSubscription(this)

@JvmName("isSubscriptionOf")
fun isSubscription(sku: Sku): Boolean = UpgradeProductsKt.isSubscription(sku)

fun allBrushPacks(): List<BrushPack> = UpgradeProductsKt.allBrushPacks()

fun allProducts(): List<Sku> = UpgradeProductsKt.allProducts()

fun oneOffProducts(): List<Sku> = UpgradeProductsKt.oneOffProducts()

fun subscriptionProducts(): List<Sku> = UpgradeProductsKt.subscriptionProducts()
