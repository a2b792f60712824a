/*
 * The Play Store receipt of the active subscription purchase, as AccountRepository.setPurchases
 * sends it to the cloud for validation.
 */
package com.dalvavel.concepts.store

data class SubscriptionReceipt(
    val receiptData: String,
    val signature: String
) {
    /** Both parts must be present before the receipt is submitted. */
    fun isValid(): Boolean = receiptData.isNotBlank() && signature.isNotBlank()
}
