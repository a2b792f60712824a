package com.dalvavel.concepts.view.extensions

import android.graphics.Color

/**
 * The colours of one theme (light or dark) for the Compose screens. Each field holds an Android
 * color int, as in OverlayColors and StoreColors; ColorStates.appColors builds it.
 */
data class AppColors(
        val background: Int,
        val secondary: Int,
        val foreground: Int,
        val subdued: Int,
        val subduedTab: Int,
        val placeholder: Int,
        val buy: Int,
        val buyOneOff: Int,
        val offer: Int,
        val canvasBackground: Int,
        val warning: Int,
        val danger: Int,
        val success: Int,
        val inputHighlight: Int,
        val borderFocus: Int,
        val buttonOutline: Int,
        val supportiveText: Int,
        val white: Int = Color.WHITE
)
