/*
 * Shows a price either as text or as a drawable resource id, each with its own flag for whether it
 * is shown as a button.
 */
package com.dalvavel.concepts.objects.compose.model

import androidx.annotation.DrawableRes

sealed class PriceDisplay(open val showAsButton: Boolean) {
    data class Text(val text: String, override val showAsButton: Boolean) : PriceDisplay(showAsButton)

    data class Icon(@DrawableRes val icon: Int, override val showAsButton: Boolean) : PriceDisplay(showAsButton)
}
