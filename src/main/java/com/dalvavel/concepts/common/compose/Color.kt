/*
 * Maps a highlight flag to full or reduced opacity and applies alpha to packed int colors,
 * converting 0–1 floats to the 0–255 range.
 */
package com.dalvavel.concepts.common.compose

import com.dalvavel.concepts.extensions.alpha
import kotlin.math.roundToInt

public fun alphaImagesFloat(highlight: Boolean): Float {
    return if (highlight) 1f else 0.70f
}

public fun alpha(intColor: Int, highlight: Boolean): Int {
    return intColor.alpha(alphaInt(highlight))
}

public fun alpha(intColor: Int, alpha: Float): Int {
    // E.g. 0.5f becomes 128 after rounding.
    return intColor.alpha((alpha * 255).roundToInt())
}

public fun alphaFloat(
    highlight: Boolean,
    alpha: Float = 0.5f
): Float {
    return if (highlight) 1.0f else alpha
}

public fun alphaInt(highlight: Boolean): Int {
    return if (highlight) 255 else 127
}
