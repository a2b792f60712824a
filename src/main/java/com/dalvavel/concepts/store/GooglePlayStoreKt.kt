/*
 * Converts between app-side Sku values and store product ID strings, and opens the app's store
 * listing. The two conversions mirror each other: the three fixed IDs are matched first, then
 * brush packs through GooglePlayStore's maps. Anything unmatched throws IllegalStateException.
 */
@file:JvmName("GooglePlayStoreKt")

package com.dalvavel.concepts.store

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Sku.toStoreSkuId(): String = when (this) {
    Product.Essentials -> GooglePlayStore.essentialsSku
    Subscription.SubYearly -> GooglePlayStore.everythingYearlySku
    Subscription.SubMonthly -> GooglePlayStore.everythingMonthlySku
    else -> GooglePlayStore.brushPackSkuMap[this] ?: throw IllegalStateException("Unmapped sku: $this")
}

fun String.storeSkuIdToSku(): Sku = when (this) {
    GooglePlayStore.essentialsSku -> Product.Essentials
    GooglePlayStore.everythingYearlySku -> Subscription.SubYearly
    GooglePlayStore.everythingMonthlySku -> Subscription.SubMonthly
    else -> GooglePlayStore.brushPackIdMap[this] ?: throw IllegalStateException("Unmapped store product: $this")
}

/**
 * Map a brush pack asset's ID to an in-app purchase SKU ID.
 */
fun String.mapBrushAssetPackIdToSku() = GooglePlayStore.brushPackSkuIdMap.getOrElse(this) { "" }

fun Context.openAppListing() {
    val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalvavel.concepts"))
    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${applicationContext.packageName}"))
    // Prefers the market: URI, used when an installed app can handle it; if none resolves, it
    // falls back to the web listing built from the runtime package name.
    startActivity(if (playStoreIntent.resolveActivity(packageManager) == null) webIntent else playStoreIntent)
}
