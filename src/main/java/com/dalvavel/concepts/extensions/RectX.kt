/*
 * Extension helpers on android.graphics Rect, RectF and Point that convert, scale, move, clamp and
 * test the overlap of integer screen rectangles. Several Rect helpers change the receiver in
 * place: scale, top, scaleCentered, both constrain functions and enlargeBy. In contrast,
 * makeValid, shrink and move build a new rect and leave the receiver as it was. The overlap
 * helpers first test intersection through Rect.intersects. They then compare vertical centers to
 * decide which rect sits above the other.
 */
package com.dalvavel.concepts.extensions

import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import com.dalvavel.concepts.common.model.Size
import kotlin.math.max
import kotlin.math.roundToInt

fun Rect.toRectF(rf: RectF = RectF()) = rf.also { it.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()) }

/**
 * Divides every edge by pct instead of multiplying, so pct 0.5 doubles the coordinates (left 10
 * becomes 20). The receiver is changed and returned.
 */
fun Rect.scale(pct: Float): Rect = apply {
    left = (left / pct).roundToInt()
    right = (right / pct).roundToInt()
    top = (top / pct).roundToInt()
    bottom = (bottom / pct).roundToInt()
}

fun Rect.below(other: Rect) = this.top > other.top

fun Point.toRect(width: Int, height: Int) = Rect(x, y, x + width, y + height)

fun Point.toRectCentered(size: Int) = toRectCentered(size, size)

/**
 * Integer halving drops odd remainders: width 5 at x 10 gives left 8 and right 12, so the result
 * is only 4 wide.
 */
fun Point.toRectCentered(width: Int, height: Int): Rect =
    Rect(
        x - (width / 2),
        y - (height / 2),
        x + (width / 2),
        y + (height / 2)
    )

/**
 * Gives how far other's bottom reaches past this top when this rect's center is lower, e.g. top 50
 * and other.bottom 70 give 20. Without intersection, or with level centers, it gives 0.
 */
fun Rect.overlappedAboveBy(other: Rect) =
    if (intersectsRect(other) && centerY() - other.centerY() > 0) other.bottom - top else 0

fun Rect.overlappedAbove(other: Rect) =
    intersectsRect(other) && centerY() <= other.centerY()

/**
 * Mirror of overlappedAboveBy: gives how far this bottom reaches past other's top when other's
 * center is lower.
 */
fun Rect.overlappedBelowBy(other: Rect) =
    if (intersectsRect(other) && other.centerY() - centerY() > 0) bottom - other.top else 0

fun Rect.overlappedBelow(other: Rect) =
    intersectsRect(other) && centerY() > other.centerY()

/**
 * Float division keeps the ratio from truncating to zero: 100.croppedWidth(1, 3) is 33, while
 * integer division would give 0.
 */
fun Int.croppedWidth(numerator: Int, denominator: Int): Int =
    (this * (numerator.toFloat() / denominator)).toInt()

/**
 * Half-open test like Rect's own contains: points on the right or bottom edge are outside, and an
 * empty rect contains nothing.
 */
fun Rect.contains(x: Float, y: Float) =
    left < right && top < bottom // check for empty first
            && x >= left && x < right && y >= top && y < bottom

fun Rect.onTopIn(size: Size) = centerY() < size.height / 2

fun Rect.onLeftIn(size: Size) = centerX() < size.width / 2

// Sets only the top edge and returns this rect for chaining.
fun Rect.top(top: Int): Rect {
    this.top = top
    return this
}

fun Rect.intersectsRect(other: Rect): Boolean = Rect.intersects(this, other)

// Returns a copy where an empty horizontal or vertical extent is pulled back to one pixel.
fun Rect.makeValid() = Rect(this).apply {
    if (left >= right) { left = right - 1 }
    if (top >= bottom) { top = bottom - 1 }
}

/**
 * True when the horizontal spans overlap or touch, including when one span encloses the other. A
 * shared edge counts.
 */
fun Rect.withinXOf(other: Rect) =
    left <= other.left && other.left <= right ||
            left <= other.right && other.right <= right ||
            other.left <= left && left <= other.right ||
            other.left <= right && right <= other.right

/**
 * Moving the origin by pad and then pulling right and bottom back by twice pad insets every side
 * by pad: (0,0,100,50) with pad 5 becomes (5,5,95,45).
 */
fun Rect.shrink(pad: Int) = Rect(this).apply {
    offset(pad, pad)
    bottom -= pad * 2
    right -= pad * 2
}

fun RectF.shrink(pad: Float) = RectF(this).apply {
    offset(pad, pad)
    bottom -= pad * 2
    right -= pad * 2
}

/**
 * Same inset as the Int version, but the result is a new RectF so that fractional padding is kept.
 */
fun Rect.shrink(pad: Float) = RectF(this).apply {
    offset(pad, pad)
    bottom -= pad * 2
    right -= pad * 2
}

fun Rect.scaleCentered(pct: Float, threshold: Int = 0) {
    // Width 100 with pct 1.2 gives siz.first 20, so left 0 and right 100 become -20 and 120.
    // threshold replaces the width term when it is larger.
    val siz = (this.width() * pct - this.width()).toInt() to (this.height() * pct - this.height()).toInt()
    set(left - siz.first, top - siz.second, left + siz.first + max(threshold, width()), top + siz.second + height())
}

/**
 * Clamps each edge on its own, so the rect shrinks to fit instead of moving.
 */
fun Rect.constrainToBoundsShrink(restraints: Rect) {
    if (left < restraints.left) {
        left += restraints.left - left
    }
    if (right > restraints.right) {
        right += restraints.right - right
    }
    if (top < restraints.top) {
        top += restraints.top - top
    }
    if (bottom > restraints.bottom) {
        bottom += restraints.bottom - bottom
    }
}

/**
 * Shifts the whole rect into restraints, and a left overflow is handled before a right one. With
 * the flag set, a top clamp moves only the top edge. A bottom clamp keeps the top unless the
 * height is then below maxHeight.
 */
fun Rect.constrainToBounds(restraints: Rect, allowTopToExceedButBottomToConstrain: Boolean = false, maxHeight: Int = 0): Rect {
    if (left < restraints.left) {
        val amount = restraints.left - left
        left += amount; right += amount
    } else if (right > restraints.right) {
        val amount = restraints.right - right
        left += amount; right += amount
    }
    if (top < restraints.top) {
        val amount = restraints.top - top
        top += amount
        if (!allowTopToExceedButBottomToConstrain) {
            bottom += amount
        }
    } else if (bottom > restraints.bottom) {
        val amount = restraints.bottom - bottom
        bottom += amount
        if (allowTopToExceedButBottomToConstrain) {
            if (height() < maxHeight) {
                // height() is smaller than maxHeight here, so the top moves up until the height
                // equals maxHeight; a height of 80 with maxHeight 100 moves the top up by 20.
                top += height() - maxHeight
            }
        } else {
            top += amount
        }
    }
    return this@constrainToBounds
}

fun Rect.enlargeBy(x: Int, y: Int): Rect {
    // set returns Unit, so let hands back the receiver for chaining.
    return set(left - x, top - y, right + x, bottom + y)
        .let { this }
}

fun Rect.move(point: Point): Rect {
    // Builds a new rect of the same size whose top-left is point; the receiver keeps its position.
    val rect = Rect(0, 0, width(), height())
    rect.offsetTo(point.x, point.y)
    return rect
}

fun Rect.diff(other: Rect, output: Point = Point()) =
    output.apply {
        x = left - other.left
        y = top - other.top
    }

fun Rect.center(point: Point = Point()) =
    point.also { it.set(this.centerX(), this.centerY()) }
