/*
 * Bundles named packed color ints into one immutable value; copy() changes single colors and keeps
 * the rest.
 */
package com.dalvavel.concepts.view.extensions

import android.graphics.Color

/**
 * All colors are required except white, which defaults to Color.WHITE when omitted.
 */
data class StoreColors(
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
        val buttonOutline: Int,
        val supportiveText: Int,
        val white: Int = Color.WHITE
)
