/*
 * Turns display cutout bounds, scaled by a density multiplier, into padding rects for a toolbar,
 * the top-left corner and the screen top. The cutout-based functions take the first non-empty
 * bounding rect through getAsRect, or scan for one in the top-left through findTopLeftCutout. They
 * then place it against the given width and height. Results are written into a caller-supplied
 * Rect so it can be reused, with a fresh Rect as the default.
 */
package com.dalvavel.concepts.utility

import android.graphics.Rect
import android.view.DisplayCutout
import com.dalvavel.concepts.extensions.scale as scaleBy

fun DisplayCutout.toToolbarPadding(
    width: Int,
    height: Int,
    screenDensityMultiplier: Float,
    padding: Rect = Rect()
): Rect {
    // When the cutout has no non-empty rect, a new empty Rect is returned and the passed padding
    // is not touched.
    return (getAsRect(this, screenDensityMultiplier) ?: return Rect()).toToolbarPadding(width, height, padding)
}

fun Rect.toToolbarPadding(
    width: Int,
    height: Int,
    padding: Rect = Rect()
): Rect {
    if (width == 0) {
        padding.set(0, 0, 0, 0)
        return padding
    }
    when {
        this.right > width -> padding.set(0, 0, this.width(), 0)
        this.top >= height -> padding.set(0, 0, 0, 0)
        this.centerX() > width.toFloat() * 0.66f -> padding.set(0, 0, width - this.left, 0)
        this.centerX() < width.toFloat() * 0.33f -> padding.set(this.right, 0, 0, 0)
        else -> padding.set(0, 0, 0, 0)
    }
    return padding
}

fun DisplayCutout.toTopLeftPadding(
    width: Int,
    height: Int,
    screenDensityMultiplier: Float,
    padding: Rect = Rect()
): Rect {
    val cutout = findTopLeftCutout(boundingRects, width, height, screenDensityMultiplier)
    return padding.apply {
        set(0, cutout?.bottom ?: 0, 0, 0)
    }
}

fun DisplayCutout.toScreenPadding(
    width: Int,
    screenDensityMultiplier: Float,
    padding: Rect = Rect()
): Rect {
    return padding.apply {
        val cutout = getAsRect(this@toScreenPadding, screenDensityMultiplier)
        // The top is pushed down only for wide cutouts, for example wider than 300 when width is
        // 900.
        if (cutout != null
            && (width > 0 && cutout.width() > width / 3f)
        ) {
            top = cutout.bottom
        }
    }
}

fun findTopLeftCutout(
    rects: List<Rect>,
    width: Int,
    height: Int,
    screenDensityMultiplier: Float
): Rect? {
    return rects.map { it.scaleBy(screenDensityMultiplier) }
        .firstOrNull {
            // A rect qualifies only if it lies inside the top-left quarter in both axes, and the
            // first such rect in list order wins.
            it.right < width / 4
                    && it.bottom < height / 4
        }
}

fun getAsRect(cutout: DisplayCutout, screenDensityMultiplier: Float): Rect? {
    val rect = cutout.boundingRects.firstOrNull { !it.isEmpty } ?: return null
    return rect.scaleBy(screenDensityMultiplier)
}
