@file:JvmName("ResourcesKt")

package com.dalvavel.concepts.objects.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.objects.compose.model.PackPurchaseButton
import com.dalvavel.concepts.objects.compose.model.PriceDisplay
import java.util.Locale

/**
 * Maps a button state to a tick icon or an upper-cased label. isMinimal matters only for Trial,
 * Subscribed and Purchased; Trial and Subscribed both show the pro label. Only a non-blank price
 * to purchase shows as a button. Upper-casing uses Locale.ROOT, so it is the same on every device.
 */
@Composable
fun PackPurchaseButton.priceDisplay(isMinimal: Boolean): PriceDisplay = when (this) {
    PackPurchaseButton.Trial, PackPurchaseButton.Subscribed ->
        if (isMinimal) PriceDisplay.Icon(R.drawable.confirm_tick, false)
        else PriceDisplay.Text(stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_pro).uppercase(Locale.ROOT), false)

    PackPurchaseButton.Purchased ->
        if (isMinimal) PriceDisplay.Icon(R.drawable.confirm_tick, false)
        else PriceDisplay.Text(stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_purchased).uppercase(Locale.ROOT), false)

    is PackPurchaseButton.ToPurchase -> PriceDisplay.Text(price ?: "", !price.isNullOrBlank())

    PackPurchaseButton.Free ->
        PriceDisplay.Text(stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_free).uppercase(Locale.ROOT), false)
}
