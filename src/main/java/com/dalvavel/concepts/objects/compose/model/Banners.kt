/*
 * Bundles the three banner settings: two plain flags, plus a PurchaseCompleted value that may be
 * null.
 */
package com.dalvavel.concepts.objects.compose.model

data class Banners(
    val showSignInBanner: Boolean,
    val showPurchased: PurchaseCompleted?,
    val showFreeSamplesBanner: Boolean
)
