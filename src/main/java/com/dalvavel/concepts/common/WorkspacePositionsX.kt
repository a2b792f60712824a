/*
 * Converts floating-panel positions, stored as a corner plus a margin measured from that corner,
 * into view rectangles, screen points and FrameLayout params, and maps gravity back to a corner.
 * The isLeft and isTop helpers drive every conversion: top or left corners measure the margin from
 * the origin, the others from the far edge of the given size. Layout data is flipped for
 * right-to-left and menus are toggled by copying, while the Margin helpers mutate, clamp and
 * measure points.
 */
package com.dalvavel.concepts.common

import android.graphics.Point
import android.view.Gravity
import android.widget.FrameLayout
import com.dalvavel.concepts.common.LayoutData.Corner.BottomLeft
import com.dalvavel.concepts.common.LayoutData.Corner.BottomRight
import com.dalvavel.concepts.common.LayoutData.Corner.TopLeft
import com.dalvavel.concepts.common.LayoutData.Corner.TopRight
import com.dalvavel.concepts.common.model.Rect
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.extensions.ifZero
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Treats the margin as the top-left point, so the resulting rect ignores any corner.
 */
public fun Margin.toRect(width: Int, height: Int): Rect {
    return Rect(left = x, top = this.y, right = this.x + width, bottom = this.y + height)
}

public fun LayoutData.FloatingMenuPosition.toRect(
    width: Int,
    height: Int,
    size: Size,
): Rect {
    return positionToRect(corner, margin, width, height, size)
}

/**
 * When the stored size has height 0, the container height is offered instead as the height
 * fallback.
 */
public fun LayoutData.Objects.toRect(size: Size, dimens: Size): Rect {
    return positionToRect(
        corner,
        margin,
        dimens.width.ifZero { this.size?.width },
        dimens.height.ifZero { this.size?.let { if (it.height == 0) size.height else it.height } },
        size
    )
}

/**
 * Returns the corner-relative point moved inward by offset, e.g. bottom-right, width 1000,
 * margin.x 20 and offset 5 give x 975.
 */
public fun LayoutData.FloatingMenuPosition.toScreen(
    width: Int,
    height: Int,
    offset: Int
): Margin {
    val x = if (corner.isLeft()) margin.x + offset else (width - margin.x - offset)
    val y = if (corner.isTop()) margin.y + offset else (height - margin.y - offset)
    return Margin(x, y)
}

public fun LayoutData.Corner.isLeft(): Boolean {
    return when (this) {
        TopLeft, BottomLeft -> true
        TopRight, BottomRight -> false
    }
}

public fun LayoutData.Corner.isTop(): Boolean {
    return when (this) {
        TopLeft, TopRight -> true
        BottomLeft, BottomRight -> false
    }
}

/**
 * Keeps top or bottom but moves to the left side when rtl is false and the right side when true,
 * so TopRight with rtl false becomes TopLeft.
 */
public fun LayoutData.Corner.flipped(
    rtl: Boolean
): LayoutData.Corner {
    return when (this) {
        TopLeft, TopRight, -> if (rtl) TopRight else TopLeft
        BottomLeft, BottomRight, -> if (rtl) BottomRight else BottomLeft
    }
}

public fun LayoutData.Corner.toGravity(): Int {
    return when (this) {
        TopLeft -> Gravity.TOP or Gravity.LEFT
        TopRight -> Gravity.TOP or Gravity.RIGHT
        BottomLeft -> Gravity.BOTTOM or Gravity.LEFT
        BottomRight -> Gravity.BOTTOM or Gravity.RIGHT
    }
}

/**
 * Maps a gravity back to a corner; any gravity that is not one of the other corners is top left.
 */
public fun fromGravity(gravity: Int): LayoutData.Corner {
    return when (gravity) {
        Gravity.TOP or Gravity.RIGHT -> TopRight
        Gravity.BOTTOM or Gravity.LEFT -> BottomLeft
        Gravity.BOTTOM or Gravity.RIGHT -> BottomRight
        else -> TopLeft
    }
}

public fun LayoutData.FloatingMenuPosition.toLayoutParams(
    params: FrameLayout.LayoutParams,
    height: Int,
) = positionToLayoutParams(corner, margin, params, height)

/**
 * Sets the margins on the corner's sides and zeroes the opposite ones, since a reused params
 * object would otherwise keep a stale margin from an earlier corner. Mutates and returns the same
 * params.
 */
public fun positionToLayoutParams(
    corner: LayoutData.Corner,
    margin: Margin,
    params: FrameLayout.LayoutParams,
    height: Int,
): FrameLayout.LayoutParams {
    params.gravity = corner.toGravity()
    if (corner.isTop()) {
        params.topMargin = margin.y
        params.bottomMargin = 0
    } else {
        params.bottomMargin = margin.y
        params.topMargin = 0
    }
    if (corner.isLeft()) {
        params.leftMargin = margin.x
        params.rightMargin = 0
    } else {
        params.rightMargin = margin.x
        params.leftMargin = 0
    }
    params.height = height
    return params
}

/**
 * Far-side corners measure from the container edge: bottom-right with size 1000x800, margin
 * (20,30) and 100x50 gives left 880, top 720, right 980, bottom 770.
 */
public fun positionToRect(
    corner: LayoutData.Corner,
    margin: Margin,
    width: Int,
    height: Int,
    size: Size,
): Rect {
    val top: Int
    val bottom: Int
    if (corner.isTop()) {
        top = margin.y
        bottom = top + height
    } else {
        bottom = size.height - margin.y
        top = bottom - height
    }
    val left: Int
    val right: Int
    if (corner.isLeft()) {
        left = margin.x
        right = left + width
    } else {
        right = size.width - margin.x
        left = right - width
    }
    return Rect(left = left, top = top, right = right, bottom = bottom)
}

public fun Point.toMargin(): Margin {
    return Margin(x = x, y = y)
}

public fun Margin.toPoint(): Point {
    return Point(x, y)
}

/**
 * Flips visible; hiding a visible menu forces contentVisible true, otherwise it is kept.
 */
public fun LayoutData.FloatingMenuPosition.toggleVisibility(): LayoutData.FloatingMenuPosition {
    return copy(visible = visible.not(), contentVisible = if (visible) true else contentVisible)
}

/**
 * Rebuilds every menu position with its corner and snapped corner remapped by Corner.flipped; a
 * null snapped corner stays null.
 */
public fun LayoutData.flipped(isRtl: Boolean): LayoutData =
    copy(menus = menus.mapValues { (_, position) ->
        position.copy(
            corner = position.corner.flipped(isRtl),
            snappedToCorner = position.snappedToCorner?.flipped(isRtl)
        )
    })

/**
 * Returns the margin with both values clamped to be non-negative.
 */
public fun Margin.abs(): Margin {
    return Margin(
        x = max(0, x),
        y = max(0, y)
    )
}

/**
 * Mutates the receiver in place, unlike the other Margin helpers, which return new values.
 */
public fun Margin.set(x: Int, y: Int) {
    this.x = x
    this.y = y
}

/**
 * Euclidean distance rounded to the nearest int, e.g. (0,0) to (3,4) gives 5.
 */
public fun Margin.distanceTo(margin: Margin): Int {
    val distance = kotlin.math.sqrt(
        (abs(margin.x.toFloat() - x).pow(2) + abs(margin.y.toFloat() - y).pow(2))
    )
    return distance.roundToInt()
}

/**
 * Finds the corner of [margin] closest to the point ([width], [height]).
 */
public fun closestCorner(
    width: Int,
    height: Int,
    margin: Rect
): LayoutData.Corner {
    // sortedWith is stable, so corners the comparator ranks equal keep this list order and the
    // earliest one wins.
    return listOf(
        LayoutData.Corner.TopLeft to Margin(
            x = margin.left,
            y = margin.top
        ),
        LayoutData.Corner.TopRight to Margin(
            x = margin.right,
            y = margin.top
        ),
        LayoutData.Corner.BottomLeft to Margin(
            x = margin.left,
            y = margin.bottom
        ),
        LayoutData.Corner.BottomRight to Margin(
            x = margin.right,
            y = margin.bottom
        )
    ).sortedWith(
        ClosestCornerComparator(
            Margin(
                x = width,
                y = height
            )
        )
    )[0].first
}
