/*
 * Immutable purchase data: nullable market id, pack and monthly/yearly subscription prices, plus a
 * required store account config.
 */
package com.dalvavel.concepts.objects.domain.model.buy

import com.dalvavel.concepts.objects.StoreAccountConfig

data class BuyObjectPackState(
    val marketId: String?,
    val packPrice: String?,
    val storeAccountConfig: StoreAccountConfig,
    val subMonthlyPrice: String?,
    val subYearlyPrice: String?,
)
