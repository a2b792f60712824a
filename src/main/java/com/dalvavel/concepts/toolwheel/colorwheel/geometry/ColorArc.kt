/*
 * Finds which arc of a circular wheel stays visible when the wheel's bounding box (frame) is
 * clipped by a region (arc), and returns that arc as Angles. calculateAngles chooses one of four
 * cases: the wheel lies wholly inside the region, the region is narrower than the wheel, the
 * region is shorter than it, or the region covers a corner. The narrow and short cases use
 * Pythagoras to find where the region's edges cross the circle. The corner case mirrors the
 * rectangles to a top-left layout and maps the angles back. Sweeps come out positive when the
 * region lies right of the wheel center and negative when it lies left.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry

import android.graphics.Point
import android.graphics.Rect
import com.dalvavel.concepts.toolwheel.geometry.angle
import com.dalvavel.concepts.toolwheel.geometry.angleDegrees
import timber.log.Timber
import kotlin.math.roundToInt
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * On the right side the sweep is made positive, so -40 becomes 320. On the left side it is made
 * negative, so 40 becomes -320.
 */
private fun orientate(angle: Float, useRightSide: Boolean): Float {
    return if (useRightSide && angle < 0f) {
        angle + 360f
    } else if (!useRightSide && angle > 0f) {
        angle - 360f
    } else {
        angle
    }
}

/**
 * Folds the angle once into 0..360, so -90 gives 270.
 */
fun unsignedAngle(angle: Float): Float {
    return if (angle >= 0f) angle else 360 + angle
}

/**
 * Mutates toFlip when its center lies right of or below the frame center. It shifts toFlip so its
 * center x becomes frame.width() minus that x, and does the same for y. With a frame of width 1000
 * at left 0, a center x of 800 moves to 200.
 */
private fun flipToTopLeft(toFlip: Rect, frame: Rect) {
    if (toFlip.centerX() > frame.centerX()) toFlip.offset(frame.width() - (toFlip.centerX() * 2), 0)
    if (toFlip.centerY() > frame.centerY()) toFlip.offset(0, frame.height() - (toFlip.centerY() * 2))

}

/**
 * Angle from the frame center to the rectangle's top-left or top-right corner, chosen by
 * useLeftSide.
 */
private fun startAngleTopLeftOrientation(useLeftSide: Boolean, arc: Rect, frame: Rect): Float {
    return angleDegrees(
        ((if (useLeftSide) arc.left else arc.right) - frame.centerX()).toFloat(),
        (arc.top - frame.centerY()).toFloat()
    )
}

private fun endAngleTopLeftOrientation(useTopSide: Boolean, arc: Rect, frame: Rect): Float {
    return angleDegrees(
        (arc.left - frame.centerX()).toFloat(),
        ((if (useTopSide) arc.top else arc.bottom) - frame.centerY()).toFloat()
    )
}

fun calculateAngles(unsafeArc: Rect, unsafeFrame: Rect, arcAngle: Float? = null): Angles {

    // The rectangles are copied because the corner case flips frame in place. Without the copies,
    // the caller's rectangles would move.
    val arc = Rect(unsafeArc)
    val frame = Rect(unsafeFrame)

    // The overlap is taken before any flipping, so it reflects the real positions.
    val arcIntersectFrame = Rect().also { result -> result.setIntersect(arc, frame) }

    val frameCenterX = frame.centerX()
    val frameCenterY = frame.centerY()

    val arcIsRightSide = arc.centerX() >= frameCenterX
    val frameFitsInside = fitsInside(frame, arc)
    // When the whole wheel is visible and there is no arcAngle, the result is a full turn starting
    // at -90. Otherwise the sweep is centered on the direction to the region's center. For
    // example, direction 30 and arcAngle 120 on the right side give start -30 and sweep 120.
    if (frameFitsInside) {
        var angle = arcAngle ?: 360f
        if (!arcIsRightSide) {
            angle = -angle
        }
        if (arcAngle == null) {
            return Angles(-90f, angle)
        }
        val start =
            signedAngle(angle(arc.centerX() - frameCenterX, arc.centerY() - frameCenterY) - angle / 2f)
        return Angles(start, angle)
    }

    val arcIsBottomSide = arc.centerY() >= frameCenterY
    // tooNarrow and tooShort mean the region sits strictly inside the frame on one axis.
    // fitsVertically and fitsHorizontally mean the frame sits strictly inside the region on that
    // axis.
    val tooNarrow = frame.left < arc.left && frame.right > arc.right
    val tooShort = frame.top < arc.top && frame.bottom > arc.bottom

    val fitsVertically = frame.top > arc.top && frame.bottom < arc.bottom
    val fitsHorizontally = frame.left > arc.left && frame.right < arc.right

    Timber.d(
        "fitsVertically: $fitsVertically, " +
                "fitsHorizontally: $fitsHorizontally, " +
                "tooNarrow: $tooNarrow, tooShort: $tooShort, $frame, $arc"
    )
    // Vertical-strip case: the start and end are where the strip's side edges meet the circle.
    // Both angles are truncated to Int before signedAngle folds their difference.
    if (tooNarrow) {
        val startAt = startPointWhenNarrow(arcIsRightSide, arcIsBottomSide, arc, frame)
        val endAt = endPointWhenNarrow(arcIsRightSide, arcIsBottomSide, arc, frame)

        val startAngle = angle(startAt.x - frame.centerX(), startAt.y - frame.centerY()).toInt()

        val endAngle = angle(endAt.x - frame.centerX(), endAt.y - frame.centerY()).toInt()

        Timber.d("pointAt $startAt, endAt $endAt, $startAngle, $endAngle")
        val sweepAngle = signedAngle((endAngle - startAngle).toFloat())
        return Angles(start = startAngle.toFloat(), sweep = sweepAngle)
    } else if (tooShort) {
        val startAt = startPointWhenShort(arcIsRightSide, arc, frame)
        val endAt = endPointWhenShort(arcIsRightSide, arc, frame)

        val startAngle = angle(startAt.x - frame.centerX(), startAt.y - frame.centerY()).toInt()

        val endAngle = angle(endAt.x - frame.centerX(), endAt.y - frame.centerY()).toInt()

        val sweepAngle = signedAngle((endAngle - startAngle).toFloat())
        return Angles(start = startAngle.toFloat(), sweep = sweepAngle)
    } else {
        // Both rectangles are mirrored against the region so the overlap appears at the top-left.
        // The when blocks below undo this per quadrant; for example, bottom-left maps to 180 minus
        // the angle.
        flipToTopLeft(arcIntersectFrame,arc)
        flipToTopLeft(frame,arc)
        val startAngle =
            startAngleTopLeftOrientation(fitsVertically, arcIntersectFrame, frame) % 360f
        val endAngle = endAngleTopLeftOrientation(fitsHorizontally, arcIntersectFrame, frame) % 360f

        val start = when {
            arcIsBottomSide && arcIsRightSide -> startAngle
            arcIsBottomSide && !arcIsRightSide -> 180f - startAngle
            !arcIsBottomSide && !arcIsRightSide -> 180f + endAngle
            else -> -endAngle
        } % 360f

        val end = when {
            arcIsBottomSide && arcIsRightSide -> endAngle
            arcIsBottomSide && !arcIsRightSide -> 180f - endAngle
            !arcIsBottomSide && !arcIsRightSide -> 180f + startAngle
            else -> -startAngle
        } % 360
        val sweep = orientate(end - start, arcIsRightSide)

        // A visible sweep wider than arcAngle is trimmed to arcAngle and centered inside it. For
        // example, start 10 with sweep 120 and arcAngle 90 gives start 25 and sweep 90.
        if (arcAngle == null || abs(sweep) <= arcAngle) {
            return Angles(start = signedAngle(start), sweep = sweep)
        } else {
            val angle = if (!arcIsRightSide) -arcAngle else arcAngle
            return Angles(signedAngle(start + ((sweep - angle) / 2f)), angle)
        }

    }
}

private fun fitsInside(inner: Rect, outer: Rect): Boolean {
    return outer.contains(inner)
}

/**
 * Adds 180 to angles at or beyond ±90 so text along the arc is not upside down. For example, 120
 * becomes 300, while 45 stays 45.
 */
fun correctForReadableText(angle: Float): Float {
    if (angle <= -90f || angle >= 90f) {
        return angle + 180f
    }
    return angle
}

/**
 * The x is one side edge of arc, and the y is offset from the circle center by the half-chord at
 * that horizontal distance. The quadrant picks the edge and the sign, and endPointWhenNarrow takes
 * the opposite edge.
 */
fun startPointWhenNarrow(
    onRightSide: Boolean,
    onBottomSide: Boolean,
    arc: Rect,
    contain: Rect
): Point {
    val containRadius = contain.width().toFloat() / 2f
    val containXPosRight = arc.right - contain.centerX()
    val containXPosLeft = contain.centerX() - arc.left
    return if (onRightSide && onBottomSide) {
        Point(
            arc.right,
            contain.centerY() + findEdgeLength(containXPosRight, containRadius)
        )
    } else if (!onRightSide && !onBottomSide) {
        Point(arc.right, contain.centerY() - findEdgeLength(containXPosRight, containRadius))
    } else if (!onRightSide) {
        Point(arc.left, contain.centerY() + findEdgeLength(containXPosLeft, containRadius))
    } else {
        Point(arc.left, contain.centerY() - findEdgeLength(containXPosLeft, containRadius))
    }
}

fun endPointWhenNarrow(
    onRightSide: Boolean,
    onBottomSide: Boolean,
    arc: Rect,
    contain: Rect
): Point {
    val containRadius = contain.width().toFloat() / 2f
    val containXPosRight = arc.right - contain.centerX()
    val containXPosLeft = contain.centerX() - arc.left
    return if (onRightSide && onBottomSide) {
        Point(
            arc.left,
            contain.centerY() + findEdgeLength(containXPosLeft, containRadius)
        )
    } else if (!onRightSide && !onBottomSide) {
        Point(arc.left, contain.centerY() - findEdgeLength(containXPosLeft, containRadius))
    } else if (!onRightSide) {
        Point(arc.right, contain.centerY() + findEdgeLength(containXPosRight, containRadius))
    } else {
        Point(arc.right, contain.centerY() - findEdgeLength(containXPosRight, containRadius))
    }
}

/**
 * Other leg of a right triangle whose hypotenuse is containRadius; for example, radius 100 and
 * edge 60 give 80.
 */
fun findEdgeLength(firstEdge: Int, containRadius: Float): Int {
    return (sqrt(containRadius.pow(2) - firstEdge.toFloat().pow(2))).roundToInt()
}

/**
 * Point where the region's top edge crosses the circle, on the chosen half, using half the
 * container height as the radius. endPointWhenShort does the same for the bottom edge.
 */
fun startPointWhenShort(onRightSide: Boolean, arc: Rect, container: Rect): Point {
    val containerRadius = container.height() / 2f
    val pythSide1 = container.centerY() - arc.top
    return if (onRightSide) {
        Point(
            container.centerX() + (
                sqrt(containerRadius.pow(2) - pythSide1.toFloat().pow(2))
            ).roundToInt(), arc.top
        )
    } else {
        Point(
            container.centerX() - (
                sqrt(containerRadius.pow(2) - pythSide1.toFloat().pow(2))
            ).roundToInt(), arc.top
        )
    }
}

fun endPointWhenShort(onRightSide: Boolean, arc: Rect, container: Rect): Point {
    val containerRadius = container.height() / 2f
    val pythSide1 = arc.bottom - container.centerY()
    return if (onRightSide) {
        Point(
            container.centerX() + (
                sqrt(containerRadius.pow(2) - pythSide1.toFloat().pow(2))
            ).roundToInt(), arc.bottom
        )
    } else {
        Point(
            container.centerX() - (
                sqrt(containerRadius.pow(2) - pythSide1.toFloat().pow(2))
            ).roundToInt(), arc.bottom
        )
    }
}

/**
 * Folds the angle once into [-180, 180], so 270 gives -90 and -200 gives 160. An input of 600 only
 * reaches 240, so inputs must stay within one turn of that range.
 */
fun signedAngle(angle: Float): Float {
    return when {
        angle > 180f -> angle - 360
        angle < -180f -> angle + 360
        else -> angle
    }
}
