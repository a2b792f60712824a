/*
 * Groups background, foreground and border color ints, and derives a dimmed text color, a
 * selected-state color list and a light-background flag from them.
 */
package com.dalvavel.concepts.common.view

import android.content.res.ColorStateList
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor

data class TintColors(
    val backgroundColor: Int,
    val foregroundColor: Int,
    val borderColor: Int
) {
    /**
     * The single-color form sets all three fields to one value, and the no-argument form sets each
     * to 0.
     */
    constructor(color: Int) : this(color, color, color)

    constructor() : this(0, 0, 0)

    /**
     * Unselected views get subduedTextColor, and selected ones get the full foregroundColor.
     */
    fun foregroundSelectedState() = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        ),
        intArrayOf(
            subduedTextColor,
            foregroundColor
        )
    )

    val subduedTextColor: Int get() = foregroundColor.alpha(127)
    val lightBackgroundColor: Boolean get() = backgroundColor.lightColor()
}
