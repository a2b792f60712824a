/*
 * Gives one value per purchase button case; only ToPurchase carries data, a price that may be
 * null.
 */
package com.dalvavel.concepts.objects.compose.model

sealed class PackPurchaseButton {
    data object Free : PackPurchaseButton()

    data object Purchased : PackPurchaseButton()

    data class ToPurchase(val price: String?) : PackPurchaseButton()

    data object Subscribed : PackPurchaseButton()

    data object Trial : PackPurchaseButton()
}
