/*
 * Holds a screen's width, height and density, and derives its aspect ratio clamped to 0.75–1.33.
 * For example, default() gives 2 / 1 = 2, which is clamped to 1.33, so ratio is 133.
 */
package com.dalvavel.concepts.gallery.view

import kotlin.math.roundToInt

data class ScreenSize(val width: Int, val height: Int, val density: Float) {
    companion object {
        fun default(): ScreenSize {
            return ScreenSize(2, 1, 1f)
        }
    }

    val ratioFloat = (width.toFloat() / height.toFloat()).coerceIn(0.75f, 1.33f)
    /**
     * This is the clamped ratio times 100, rounded. For example, 1.25 gives 125.
     */
    val ratio = (ratioFloat * 100).roundToInt()
}
