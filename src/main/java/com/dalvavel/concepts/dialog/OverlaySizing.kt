/*
 * Groups overlay widths with two margin rects. Each Margins accessor picks the small or large rect
 * by its useSmall flag and returns that rect's edge.
 */
package com.dalvavel.concepts.dialog

import android.graphics.Rect

/**
 * A data class holding the margins and the widths used to size overlays.
 */
data class OverlaySizing(
    val margins: Margins,
    val normalOverlayWidth: Int,
    val smallOverlayWidth: Int,
    val narrowOverlayWidth: Int
) {
    data class Margins(private val small: Rect, private val large: Rect) {
        /**
         * true selects the small rect and false the large one.
         */
        private fun rect(useSmall: Boolean) = if (useSmall) {
            small
        } else {
            large
        }

        fun bottom(useSmall: Boolean) = rect(useSmall).bottom
        fun top(useSmall: Boolean) = rect(useSmall).top
        fun left(useSmall: Boolean) = rect(useSmall).left
        fun right(useSmall: Boolean) = rect(useSmall).right
    }
}
