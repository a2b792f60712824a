/*
 * Carries a store's display name as an Android string resource ID.
 */
package com.dalvavel.concepts.objects

import androidx.annotation.StringRes

data class StoreAccountConfig(
    @StringRes val storeName: Int,
)
