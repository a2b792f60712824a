/*
 * Extension helpers that move, clamp and compare Rects and Points in whole pixels. Some of them
 * mutate the receiver in place, and center and diff write into a Point you can pass in to reuse.
 */
package com.dalvavel.concepts.controls.extensions

import android.graphics.Point
import android.graphics.Rect

fun Rect.below(other: Rect) = top > other.top

/**
 * Slides the rect by the overflow so its width is kept, and the left side wins if both sides
 * overflow. Vertically the rect shifts too, unless shrinkY is set, in which case the overflowing
 * edge is clipped instead.
 */
fun Rect.constrainToBounds(bounds: Rect, shrinkY: Boolean = false, minHeight: Int = 0): Rect {
    if (left < bounds.left) {
        val diff = bounds.left - left
        left += diff
        right += diff
    } else if (right > bounds.right) {
        val diff = bounds.right - right
        left += diff
        right += diff
    }

    if (top < bounds.top) {
        val diff = bounds.top - top
        top += diff
        if (!shrinkY) {
            bottom += diff
        }
    } else if (bottom > bounds.bottom) {
        val diff = bounds.bottom - bottom
        bottom += diff

        // Grows the rect back upward to minHeight. For example, top 80 and bottom 120 clipped to
        // 100 gives a height of 20, and with a minHeight of 30, top becomes 70.
        if (shrinkY) {
            if (height() < minHeight) {
                top += (height() - minHeight)
            }
        } else {
            top += diff
        }
    }

    return this
}

/**
 * Clips each overflowing edge on its own, so the rect shrinks rather than moves.
 */
fun Rect.constrainToBoundsShrink(bounds: Rect) {
    if (left < bounds.left) {
        val diff = bounds.left - left
        left += diff
    }
    if (right > bounds.right) {
        val diff = bounds.right - right
        right += diff
    }
    if (top < bounds.top) {
        val diff = bounds.top - top
        top += diff
    }
    if (bottom > bounds.bottom) {
        val diff = bounds.bottom - bottom
        bottom += diff
    }
}

/**
 * Spans that only touch at a shared edge still count.
 */
fun Rect.withinXOf(rect: Rect) = left <= rect.left && right >= rect.left ||
        left <= rect.right && right >= rect.right ||
        rect.left <= left && rect.right >= left ||
        rect.left <= right && rect.right >= right

fun Rect.outOfYBounds(bounds: Rect) = top < bounds.top || bottom > bounds.bottom

fun Rect.withinYBounds(bounds: Rect) = !outOfYBounds(bounds)

fun Rect.center(instance: Point = Point()): Point {
    instance.set(centerX(), centerY())
    return instance
}

fun Point.toRectCentered(width: Int, height: Int): Rect {
    // Halving drops the remainder, so x=10 with a width of 5 gives 8..12, which is 4 wide.
    return Rect(x - width / 2, y - height / 2, x + width / 2, y + height / 2)
}

fun Point.toRectCentered(size: Int): Rect {
    return toRectCentered(size, size)
}

/**
 * Right and bottom are exclusive, and an empty rect contains no point.
 */
fun Rect.contains(x: Float, y: Float): Boolean =
    left < right && top < bottom
            && x >= left && x < right
            && y >= top && y < bottom

fun Rect.intersectsRect(other: Rect) =
        Rect.intersects(this, other)

fun Rect.diff(other: Rect, cachePoint: Point = Point()): Point {
    cachePoint.set(left - other.left, top - other.top)
    return cachePoint
}

fun Rect.overlappedBelow(other: Rect) =
        this.intersectsRect(other) && other.top < this.top && other.bottom < this.bottom && this.top < other.bottom

fun Rect.overlappedAbove(other: Rect) =
        this.intersectsRect(other) && this.top < other.top && this.bottom < other.bottom && this.bottom > other.top
