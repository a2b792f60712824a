/*
 * Immutable store-front state: its pages, active page, trial days, footer and subscription source.
 */
package com.dalvavel.concepts.store.model

data class StoreFrontState(
    val pages: List<StoreGroupContent>,
    val activePage: Int,
    val proShopStrapLine: Int,
    val showTrialRemainingDays: Int?,
    val footer: Footer,
    val nativeStore: StoreSubscriptionSource
)
