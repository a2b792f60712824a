/*
 * Holds a pack purchase button's state, enabled flag and colours.
 */
package com.dalvavel.concepts.objects.compose.model

import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.showAsButton

data class BuyButtonState(
    val packPurchaseButton: PackPurchaseButton,
    val enabled: Boolean,
    val buttonColors: ButtonColors
) {
    /**
     * Not stored: each read calls the imported showAsButton with the current button and enabled
     * flag.
     */
    val showAsButton: Boolean
        get() = showAsButton(packPurchaseButton, enabled)
}
