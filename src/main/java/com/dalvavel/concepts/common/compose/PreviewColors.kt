package com.dalvavel.concepts.common.compose

import com.dalvavel.concepts.view.extensions.OverlayColors
import com.dalvavel.concepts.view.extensions.StoreColors

/** The overlay colours of the fixed preview palette (colorStates()), dark theme by default. */
fun composeOverlayColors(light: Boolean = false): OverlayColors = colorStates().appColors(light).let {
    OverlayColors(
        background = it.background,
        secondary = it.secondary,
        foreground = it.foreground,
        subdued = it.subdued,
        subduedTab = it.subduedTab,
        placeholder = it.placeholder,
        buy = it.buy,
        buyOneOff = it.buyOneOff,
        offer = it.offer,
        canvasBackground = it.canvasBackground,
        warning = it.warning,
        danger = it.danger,
        inputHighlight = it.inputHighlight
    )
}

/** The store colours of the fixed preview palette (colorStates()). */
fun composeStoreColors(light: Boolean): StoreColors = colorStates().storeColors(light)
