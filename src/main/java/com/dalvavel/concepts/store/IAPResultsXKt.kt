/*
 * Sends a found subscription receipt and its signature to the cloud for asynchronous Play Store
 * validation, and does nothing when none is found.
 */
package com.dalvavel.concepts.store

import com.dalvavel.concepts.core.Cloud.Cloud
import timber.log.Timber

fun IAPResults.validateReceiptWithCloud(cloud: Cloud) {
    val triple = findSubscriptionReceipt()
    if (triple != null) {
        val (receipt, sig) = triple
        Timber.d("...receipt data received")
        cloud.validatePlaystoreReceiptAsync(receipt, sig)
    }
}
