/*
 * Converts between in-app SKU objects and Play store product id strings, and opens the store
 * listing or the in-app review dialog. Unmapped values in either direction are logged through
 * Timber with an exception and become null rather than being thrown. The review flow falls back to
 * the store listing when Play cannot start it.
 */
@file:JvmName("GooglePlayProductsKt")

package com.dalvavel.concepts.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory
import com.dalvavel.concepts.store.Store.FreeTrialType
import timber.log.Timber

/**
 * The trial type only changes the id for subscriptions; for example, SubYearly with Week gives the
 * 1year.freetrial7 id. Object packs keep their market id suffix and only swap the capitalised
 * prefix, so com.dalvavel.Concepts.market.x becomes com.dalvavel.concepts.market.x.
 */
internal fun Sku.toStoreSkuId(freeTrialType: FreeTrialType): String? = when (this) {
    is Product.Essentials -> GooglePlayProducts.essentialsSku
    is Product.Pdf -> GooglePlayProducts.pdfSku
    is Subscription.SubMonthly -> when (freeTrialType) {
        FreeTrialType.None -> GooglePlayProducts.everythingMonthlySku
        FreeTrialType.Week -> GooglePlayProducts.everythingMonthlyFree7Sku
        FreeTrialType.Month -> GooglePlayProducts.everythingMonthlyFree30Sku
    }
    is Subscription.SubYearly -> when (freeTrialType) {
        FreeTrialType.None -> GooglePlayProducts.everythingYearlySku
        FreeTrialType.Week -> GooglePlayProducts.everythingYearlyFree7Sku
        FreeTrialType.Month -> GooglePlayProducts.everythingYearlyFree30Sku
    }

    is ObjectPackSku ->
        this.packMarketId.replace("com.dalvavel.Concepts.market", GooglePlayProducts.objectPackStorePrefix)

    else -> GooglePlayProducts.brushPackSkuMap[this] ?: logErrorString("Unmapped sku: $this")
}

/**
 * This is the inverse of toStoreSkuId, except that the trial variants collapse to the plain
 * subscription, so the trial type cannot be recovered from a purchase's id.
 */
internal fun String.storeSkuIdToSku(): Sku? = when (this) {
    GooglePlayProducts.everythingYearlySku -> Subscription.SubYearly
    GooglePlayProducts.everythingYearlyFree7Sku -> Subscription.SubYearly
    GooglePlayProducts.everythingYearlyFree30Sku -> Subscription.SubYearly
    GooglePlayProducts.everythingMonthlySku -> Subscription.SubMonthly
    GooglePlayProducts.everythingMonthlyFree7Sku -> Subscription.SubMonthly
    GooglePlayProducts.everythingMonthlyFree30Sku -> Subscription.SubMonthly
    GooglePlayProducts.essentialsSku -> Product.Essentials
    "android.test.purchased" -> Product.Essentials
    GooglePlayProducts.pdfSku -> Product.Pdf
    else -> {
        when {
            this.startsWith(GooglePlayProducts.objectPackStorePrefix, ignoreCase = true) -> {
                ObjectPackSku(this.replace(GooglePlayProducts.objectPackStorePrefix, "com.dalvavel.Concepts.market"))
            }
            GooglePlayProducts.brushPackIdMap.containsKey(this) -> GooglePlayProducts.brushPackIdMap[this]
            else -> logErrorSku("Unmapped store product: $this")
        }
    }
}

/**
 * Returning null lets callers write a lookup followed by ?: logErrorSku(...) and still get a
 * nullable Sku. The wrapped exception gives Timber a stack trace.
 */
fun logErrorSku(msg: String): Sku? {
    Timber.e(IllegalStateException(msg), msg)
    return null
}

fun logErrorString(msg: String): String? {
    Timber.e(IllegalStateException(msg), msg)
    return null
}

/**
 * Looks the asset pack id up in brushPackSkuIdMap and returns an empty string, not null, when it
 * is unknown.
 */
internal fun String.mapBrushAssetPackIdToSku() =
    GooglePlayProducts.brushPackSkuIdMap[this] ?: ""

/**
 * The Play Store app package is tried first. resolveActivity returns null when no installed app
 * handles that intent, and then the same https link goes to whatever handles it, such as a
 * browser.
 */
fun Context.openAppListing() {
    val marketUri = Uri.parse("https://play.google.com/store/apps/details?id=${applicationContext.packageName}")
    val goToPlayStore = Intent(Intent.ACTION_VIEW).apply {
        data = marketUri
        setPackage("com.android.vending")
    }

    val goToOtherMarket = Intent(Intent.ACTION_VIEW, marketUri)

    if (goToPlayStore.resolveActivity(packageManager) == null) {
        startActivity(goToOtherMarket)
    } else {
        startActivity(goToPlayStore)
    }
}

fun Activity.openReviewFlow() {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    // Completion of launchReviewFlow does not say whether the user rated, so only a log line
    // follows. Only a failed request opens the listing.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener {
                Timber.d("Review Flow completed")
            }
        } else {
            Timber.w("Review flow request unsuccessful, ${task.exception?.localizedMessage}")
            openAppListing()
        }
    }
}
