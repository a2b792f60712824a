/*
 * Holds flags for which footer sections appear, plus the license source, which can be null.
 */
package com.dalvavel.concepts.store.model

data class Footer(
    val showSubscriptions: Boolean,
    val showManageSubscriptions: Boolean,
    val showBusiness: Boolean,
    val showRestorePurchases: Boolean,
    val showSmallprint: Boolean,
    val licenseSource: StoreSubscriptionSource?
)
