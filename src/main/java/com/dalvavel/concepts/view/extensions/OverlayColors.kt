/*
 * Holds a fixed set of named packed color ints as one immutable value that compares and copies
 * field by field.
 */
package com.dalvavel.concepts.view.extensions

import android.graphics.Color

/**
 * Every color must be passed in except white, which falls back to Color.WHITE when left out.
 */
data class OverlayColors(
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
        val inputHighlight: Int,
        val white: Int = Color.WHITE
)
