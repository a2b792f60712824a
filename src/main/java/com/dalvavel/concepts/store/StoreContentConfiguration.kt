package com.dalvavel.concepts.store

import androidx.annotation.StringRes

/**
 *
 * This data class indicates what parts of the store ui will be shown.
 *
 *  @param showRestorePurchases defaults false, to enable restore purchases
 *  @param showSubscriptionLink defaults true, to enable to show the managing subscription link
 *  @param showCouponCode defaults false, to enable the use of coupons
 *  @param showBusinessLink defaults true, to enable to show the 'use for business' link
 *  @param showBusinessPanel defaults false, to enable to show the 'use for business' panel
 *  @param subscriptionSyncs defaults false, to display extra text about subscriptions syncing
 *  @param useTermsCheckboxForBuyButtons defaults false, to display the buy buttons using a checkbox and buying button toggle depending on checkbox state
 */
data class StoreContentConfiguration(
    @StringRes val storeName: Int,
    val hideSubscription: Boolean = false,
    val showRestorePurchases: Boolean = false,
    val showSubscriptionLink: Boolean = true,
    val showCouponCode: Boolean = false,
    val showBusinessLink: Boolean = true,
    val showBusinessPanel: Boolean = false,
    val subscriptionSyncs: Boolean = false,
    val useTermsCheckboxForBuyButtons: Boolean = false,
)
