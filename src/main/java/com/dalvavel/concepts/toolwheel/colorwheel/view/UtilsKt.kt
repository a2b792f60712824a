/*
 * Shrinks the color wheel radius when the wheel has less room than maxRadius, down to no less than
 * 0.65 of full size.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

import android.graphics.Rect
import com.dalvavel.concepts.extensions.dpToPx
import kotlin.math.max
import kotlin.math.min

/**
 * Allows color wheel to decrease radius when placed near the edges of the container
 */
internal fun calculateRadiusSizeFactor(
        posX: Int,
        posY: Int,
        container: Rect,
        maxRadius: Float
): Float {
    // On each axis this measures from the position to the edge beyond the center, then keeps the
    // smaller of the two distances.
    val closestBoundary = min(
            if (posX < container.centerX()) container.right - posX
            else posX - container.left,
            if (posY < container.centerY()) container.bottom - posY
            else posY - container.top
    )

    val padding = 30.dpToPx()
    val usableRadius = closestBoundary - padding

    val diff = usableRadius - maxRadius
    return when {
        // For example, a usable radius of 150 px against a maxRadius of 200 gives 0.75. A usable
        // radius of 100 px gives 0.5, which is raised to 0.65. A negative usable radius also gives
        // 0.65.
        diff >= 0 -> 1f
        else -> max(0.65f, usableRadius / maxRadius)
    }
}
