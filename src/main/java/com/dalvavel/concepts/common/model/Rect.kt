/*
 * Integer rectangle logic that keeps a box inside inclusive horizontal and vertical bounds.
 * coerceIn slides the box so an overflowing edge lands on the bound, then hands it to truncateIn,
 * which clips what still overflows and enforces the minimum width and height. moveResize applies
 * an offset and then takes one of those two paths. Every operation returns a new copy.
 */
package com.dalvavel.concepts.common.model

import com.dalvavel.concepts.core.Vector
import kotlin.math.max
import kotlin.math.min

data class Rect(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) {

    companion object {
        fun fromAndroidRect(rect: android.graphics.Rect) =
            Rect(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Shifts all four edges together, so width and height are unchanged.
     */
    private fun offset(dx: Int = 0, dy: Int = 0) = copy(left + dx, top + dy, right + dx, bottom + dy)

    fun asAndroidRect() = android.graphics.Rect(left, top, right, bottom)

    /**
     * @param xRange inclusive range of range to translate to
     * @param yRange inclusive range of range to translate to
     * @param widthRange inclusive range of width to restrict rect's width to
     * @param minHeight minimum allowable height
     */
    fun coerceIn(
        xRange: IntRange,
        yRange: IntRange,
        widthRange: IntRange,
        minHeight: Int
    ): Rect {

        var translateX = 0
        var translateY = 0

        // Only one edge drives the shift, and left takes priority, so left -5 with xRange 0..100
        // gives translateX 5. A box wider than the range is clipped afterwards by truncateIn.
        translateX = when {
            left < xRange.first -> xRange.first - left
            right > xRange.last -> xRange.last - right
            else -> translateX
        }

        translateY = when {
            top < yRange.first -> yRange.first - top
            bottom > yRange.last -> yRange.last - bottom
            else -> translateY
        }

        return offset(translateX, translateY).truncateIn(xRange, yRange, widthRange, minHeight)
    }

    /**
     * Half-open test: points on the left and top edges count as inside, and points on the right
     * and bottom edges do not.
     */
    operator fun contains(point: Vector) = point.x >= left && point.x < right && point.y >= top && point.y < bottom

    /**
     * Integer division rounds the half width down for positive widths, so left 3 and right 8 give
     * 5.
     */
    val centreX get() = (right - left) / 2 + left

    val centreY get() = (bottom - top) / 2 + top

    fun height() = bottom - top

    fun moveResize(
        aSide: Int,
        bSide: Int,
        xRange: IntRange,
        yRange: IntRange,
        widthRange: IntRange,
        minHeight: Int,
        isEmptyBox: Boolean
    ): Rect {
        // These locals shadow the properties and hold the range bounds and the maximum width, not
        // this rect's edges.
        val left = xRange.first
        val right = xRange.last
        val width = widthRange.last
        var result = offset(aSide, bSide)

        // A move past the bottom bound clips the box instead of sliding it back up.
        result = if (result.bottom > yRange.last) {
            result.truncateIn(xRange, yRange, widthRange, minHeight)
        } else {
            result.coerceIn(xRange, yRange, widthRange, minHeight)
        }

        if (isEmptyBox) {
            result = result.copy(bottom = yRange.last)
        }

        // After a rightward move, the left edge is pulled in so the width is at most
        // widthRange.last, but it never goes left of xRange.first. The next block mirrors this for
        // leftward moves.
        if (aSide > 0 && result.right < right) {
            result = result.copy(left = max(left, result.right - width))
        }

        if (aSide < 0 && result.left > left) {
            result = result.copy(right = min(right, result.left + width))
        }

        return result
    }

    fun resizeBy(
        horizontal: Int,
        vertical: Int,
        leftAligned: Boolean,
        widthRange: IntRange,
        minHeight: Int
    ): Rect {
        // Width is clamped into widthRange and height is only floored at minHeight. The top always
        // stays put, and leftAligned picks which horizontal edge is kept.
        val width = (width() + horizontal).coerceIn(widthRange)
        val height = max(height() + vertical, minHeight)
        return if (leftAligned) {
            copy(right = left + width, bottom = top + height)
        } else {
            copy(left = right - width, bottom = top + height)
        }
    }

    fun size() = Size(width(), height())

    /**
     * @param xRange inclusive range of range to truncate to
     * @param yRange inclusive range of range to truncate to
     * @param widthRange inclusive range of width to restrict rect's width to
     * @param minHeight minimum allowable height
     */
    fun truncateIn(
        xRange: IntRange,
        yRange: IntRange,
        widthRange: IntRange,
        minHeight: Int
    ): Rect {

        val leftOverflows = left < xRange.first
        val rightOverflows = right > xRange.last
        val bottomOverflows = bottom > yRange.last
        val translateLeft = if (leftOverflows) xRange.first else left
        val left = translateLeft
        // an edge that is not clipped keeps its original position
        var right = if (rightOverflows) xRange.last else this.left + width()
        val top = top
        var bottom = if (bottomOverflows) yRange.last else bottom

        var rectangle = Rect(left, top, right, bottom)

        // When the box is too narrow after clipping, it grows away from the clipped side. For
        // example, Rect(-10,0,30,20) with xRange 0..100 and widthRange 40..60 clips to 0..30, and
        // then right grows to 40.
        val wDiff = widthRange.first - rectangle.width()
        if (wDiff > 0) {
            rectangle = if (rightOverflows) {
                rectangle.copy(left = rectangle.left - wDiff)
            } else {
                rectangle.copy(right = rectangle.right + wDiff)
            }
        }

        // grow to the minimum height, upwards when the bottom was clipped
        val hDiff = minHeight - rectangle.height()
        if (hDiff > 0) {
            rectangle = if (bottomOverflows) {
                rectangle.copy(top = rectangle.top - hDiff)
            } else {
                rectangle.copy(bottom = rectangle.bottom + hDiff)
            }
        }

        // The final pass keeps top no higher than yRange.first and caps the width at
        // widthRange.last, measured from the left edge.
        return Rect(
            rectangle.left,
            max(rectangle.top, yRange.first),
            rectangle.left + min(widthRange.last, rectangle.width()),
            rectangle.bottom
        )
    }

    fun width() = right - left
}
