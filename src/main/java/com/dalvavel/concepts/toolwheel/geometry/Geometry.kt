/*
 * Builds Android Path outlines for wheel cells, colour cells, colour strokes and brush option
 * tabs, alongside angle, distance, rotation and Rect helpers. Every builder draws around the
 * origin with the cell centred on 0 degrees, spanning -sweep/2 to +sweep/2, so callers must rotate
 * and translate the result. The builders share the scratch cachePoint and cacheOval, so calls must
 * not overlap.
 */
package com.dalvavel.concepts.toolwheel.geometry

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.dalvavel.concepts.extensions.bounded
import com.dalvavel.concepts.extensions.toPoint
import com.dalvavel.concepts.extensions.within
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.signedAngle
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object Geometry {

    /**
     * Scratch values reused by every builder to avoid allocation; their contents only mean
     * something during a single builder call.
     */
    private val cachePoint: PointF = PointF()
    private val cacheOval: RectF = RectF()

    // Smallest difference between two angles in radians
    fun angleDifference(from: Float, to: Float): Float {
        // Example: from 0.1, to 6.2 gives diff 6.1, which is above PI, so the result is 2*PI -
        // 6.1, about 0.18.
        val diff = abs(to - from) % (2 * PI)
        return (if (diff > PI) 2 * PI - diff else diff).toFloat()
    }

    /**
     * Traces an open outline: out along the -sweep/2 edge, along the outer arc, then in along the
     * +sweep/2 edge. The inner arc is not drawn, so this shape suits stroking. Example: sweep 60
     * arcs from 300 to 360 degrees.
     */
    fun buildToolCellPath(sweep: Float, innerRadius: Float, band: Float): Path {
        val path = Path()
        val halfSweep = sweep / 2f
        val startAngle = 360f - halfSweep
        val startRadians = startAngle.toRadians()
        val finishRadians = halfSweep.toRadians()
        val outerRadius = innerRadius + band
        // Start at initial point (bottom/interior start)
        vector(startRadians, innerRadius, cachePoint)
        path.moveTo(cachePoint.x, cachePoint.y)
        // Draw line out to exterior start
        vector(startRadians, outerRadius, cachePoint)
        path.lineTo(cachePoint.x, cachePoint.y)
        // Arc along outer radius
        cacheOval.set(-outerRadius, -outerRadius, outerRadius, outerRadius)
        path.arcTo(cacheOval, startAngle, sweep)
        // Draw line in to interior finish
        vector(finishRadians, innerRadius, cachePoint)
        path.lineTo(cachePoint.x, cachePoint.y)
        return path
    }

    /**
     * Appends the inner arc running backwards from +sweep/2, which turns the stroke outline into a
     * region that can be filled.
     */
    fun buildToolCellFillPath(sweep: Float, innerRadius: Float, band: Float): Path {
        val path = buildToolCellPath(sweep, innerRadius, band)
        cacheOval.set(-innerRadius, -innerRadius, innerRadius, innerRadius)
        path.arcTo(
            cacheOval,
            sweep / 2f,
            -sweep
        )
        return path
    }

    /**
     * Same cell as buildToolCellPath, but the two outer corners are rounded with radius knob, and
     * the inner arc is included.
     */
    fun buildSelectedToolCellPath(
        sweep: Float,
        innerRadius: Float,
        band: Float,
        knob: Float
    ): Path {
        val path = Path()
        val halfSweep = sweep / 2f
        val startAngle = 360f - halfSweep
        val startRadians = startAngle.toRadians()
        val finishRadians = halfSweep.toRadians()
        val outerRadius = innerRadius + band
        // Start at initial point (bottom/interior start)
        vector(startRadians, innerRadius, cachePoint)
        path.moveTo(cachePoint.x, cachePoint.y)
        // Draw line out to exterior start
        vector(startRadians, outerRadius - knob, cachePoint)
        path.lineTo(cachePoint.x, cachePoint.y)
        // Corner
        val startCorner = vector((startAngle + 90f).toRadians(), knob)
        cachePoint.offset(startCorner.x, startCorner.y)
        cacheOval.set(
            cachePoint.x - knob,
            cachePoint.y - knob,
            cachePoint.x + knob,
            cachePoint.y + knob
        )
        path.arcTo(cacheOval, startAngle - 90f, 90f)
        // Arc along outer radius
        cacheOval.set(
            -(outerRadius),
            -(outerRadius),
            (outerRadius) + 0.5f,
            (outerRadius) + 0.5f
        )
        // cachePoint now holds the corner centre, so its angle is where the outer arc begins. The
        // arc sweep drops that angular inset once for each side.
        val endAngle = angle(cachePoint.x, cachePoint.y).toDegrees()
        path.arcTo(cacheOval, endAngle, sweep - (angleDifferenceDegrees(startAngle, endAngle) * 2f))
        // Lower corner
        vector(finishRadians, outerRadius - knob, cachePoint)
        // The finish corner's centre lies knob inside the +sweep/2 edge, mirroring the start
        // corner with -90 instead of +90.
        val finishCorner = vector((halfSweep - 90f).toRadians(), knob)
        cachePoint.offset(finishCorner.x, finishCorner.y)
        cacheOval.set(
            cachePoint.x - knob,
            cachePoint.y - knob,
            cachePoint.x + knob,
            cachePoint.y + knob
        )
        path.arcTo(cacheOval, halfSweep, 90f)
        // Draw line in to interior finish
        vector(finishRadians, innerRadius, cachePoint)
        path.lineTo(cachePoint.x, cachePoint.y)
        cacheOval.set(-innerRadius, -innerRadius, innerRadius, innerRadius)
        // The inner arc runs back from +sweep/2 to -sweep/2, which returns to the path's starting
        // point.
        path.arcTo(cacheOval, halfSweep, -sweep)
        return path
    }

    fun buildToolColorPath(sweep: Float, innerRadius: Float, band: Float): Path {
        val path = Path()
        // Only 90% of the sweep is used, leaving 5% empty at each end. Example: sweep 40 gives an
        // arc from 342 to 18 degrees along the middle of the band.
        val reducedSweep = sweep * 0.9f
        val radius = (innerRadius + (band / 2f))
        cacheOval.set(-(radius), -(radius), radius, radius)
        path.arcTo(cacheOval, 360f - (reducedSweep / 2f), reducedSweep)
        return path
    }

    /**
     * Starts on the outer edge and never draws the first radial edge; close() adds it from the
     * inner arc's end.
     */
    fun buildColorCellPath(sweep: Float, innerRadius: Float, band: Float): Path {
        val path = Path()
        val halfSweep = sweep / 2f
        val startAngle = 360f - halfSweep
        val startRadians = startAngle.toRadians()
        val finishRadians = halfSweep.toRadians()
        val outerRadius = innerRadius + band
        // Start at initial point
        vector(startRadians, outerRadius, cachePoint)
        path.moveTo(cachePoint.x, cachePoint.y)
        // Arc along outer radius
        cacheOval.set(-(outerRadius), -(outerRadius), outerRadius, outerRadius)
        path.arcTo(cacheOval, startAngle, sweep)
        // Draw line in to interior finish
        vector(finishRadians, innerRadius, cachePoint)
        path.lineTo(cachePoint.x, cachePoint.y)
        // Arc along inner radius
        cacheOval.set(-innerRadius, -innerRadius, innerRadius, innerRadius)
        path.arcTo(cacheOval, halfSweep, -sweep)
        path.close()
        return path
    }

    /**
     * Tab with a flat edge on x = 0, rounded corners at x = width, and vertical centring on y = 0.
     * Example: width 40, height 30, radius 5 runs (0,-15) to (35,-15), arcs to (40,-10), goes down
     * to (40,10), arcs to (35,15), then back to (0,15).
     */
    fun buildBrushOptionPath(right: Boolean, width: Float, height: Float, radius: Float): Path {
        val widthOffset = width - radius
        val halfHeight = height / 2f
        val path = Path()
        path.moveTo(0f, -halfHeight)
        path.rLineTo(widthOffset, 0f)
        cacheOval.set(
            widthOffset - radius,
            -halfHeight,
            widthOffset + radius,
            -halfHeight + radius * 2f
        )
        path.arcTo(cacheOval, -90f, 90f)
        path.rLineTo(0f, height - radius * 2f)
        cacheOval.set(
            widthOffset - radius,
            halfHeight - radius * 2f,
            widthOffset + radius,
            halfHeight
        )
        path.arcTo(
            cacheOval, 0f, 90f
        )
        path.lineTo(0f, halfHeight)
        path.close()
        if (!right) {
            val matrix = Matrix()
            // A 180-degree turn about the origin mirrors the tab into negative x and also flips it
            // vertically, which keeps it symmetric.
            matrix.setRotate(180f, 0f, 0f)
            path.transform(matrix)
        }
        return path
    }
}

fun Double.toDegrees(): Float = Math.toDegrees(this).toFloat()

fun Float.toDegrees(): Float = Math.toDegrees(this.toDouble()).toFloat()

fun Float.toRadians(): Float = Math.toRadians(this.toDouble()).toFloat()

/**
 * Result is in radians, -PI..PI. On a y-down screen, positive angles turn clockwise.
 */
fun angle(x: Float, y: Float): Float = atan2(y, x)

fun angleDegrees(x: Float, y: Float): Float = angle(x, y).toDegrees()

/**
 * Unlike the Float overload, this returns whole degrees, not radians.
 */
fun angle(x: Int, y: Int): Int = atan2(y.toDouble(), x.toDouble()).toDegrees().roundToInt()

/**
 * Measures the direction from `to` towards `from`.
 */
fun angleDegrees(from: PointF, to: PointF): Float = angle(from.x - to.x, from.y - to.y).toDegrees()

fun PointF.angleTo(other: PointF): Float = angle(x - other.x, y - other.y)

// Smallest difference between two angles in degrees
fun angleDifferenceDegrees(from: Float, to: Float): Float {
    // Example: 350 to 10 gives diff 340, which is above 180, so the result is 20.
    val diff = abs(to - from) % 360f
    if (diff > 180f) {
        return 360f - diff
    }
    return diff
}

// Maps an angle onto 0..1 progress along an arc, clamping to the nearer end when outside it
fun asProgressAngle(angle: Float, startAngle: Float, endAngle: Float): Float {
    // The angle is shifted so that endAngle lands on +halfArc and startAngle on -halfArc. Example:
    // start 0, end 90, angle 30 shifts to -15, giving progress (-15 + 45) / 90 = 1/3.
    val halfArc = (endAngle - startAngle) / 2f
    val arcStart = -halfArc
    val signed = signedAngle(halfArc - endAngle + angle)
    val nearerStart = angleDifferenceDegrees(signed, arcStart) < angleDifferenceDegrees(signed, halfArc)
    if (nearerStart && !signed.within(arcStart..halfArc)) {
        return 0f
    }
    if (!nearerStart && !signed.within(arcStart..halfArc)) {
        return 1f
    }
    return ((signed - arcStart) / (halfArc - arcStart)).bounded(0f, 1f)
}

fun betweenDegrees(angle: Int, from: Float, to: Float): Boolean {
    // Folds negative ints into 0..359, e.g. -30 becomes 330.
    val normalized = (angle % 360 + 360) % 360
    // The large offset makes negative floats positive before %, for inputs above -3600000.
    val start = ((from + 3600000f) % 360f).roundToInt()
    val end = ((3600000f + to) % 360f).roundToInt()
    if (start < end) {
        return start <= normalized && normalized <= end
    }
    // Wrapping range: from 350 to 10 accepts both 355 and 5.
    return start <= normalized || normalized <= end
}

/**
 * Maps into 0..360 for inputs above -360000, e.g. -90 becomes 270.
 */
fun checkedDegrees(degrees: Float): Float = (degrees + 360000f) % 360f

fun clockwise(a: PointF, b: PointF, c: PointF): Boolean {
    // Cross product of (b - a) and (c - a). A positive value means clockwise on a y-down screen;
    // collinear points give false.
    return (c.y - a.y) * (b.x - a.x) - (c.x - a.x) * (b.y - a.y) > 0f
}

fun Point.distanceFrom(x: Float, y: Float): Float {
    val dx = abs((x - this.x).pow(2))
    return sqrt(abs((y - this.y).pow(2)) + dx)
}

// Mirrors the rect around the vertical line at axis
fun Rect.flipX(axis: Int = 0): Rect {
    // Reflection gives new left = 2*axis - right. Example: axis 0 with left 10, right 30 becomes
    // left -30, right -10.
    val fromLeft = axis - left
    val fromRight = axis - right
    return Rect(fromRight + axis, top, axis + fromLeft, bottom)
}

/**
 * Angle is in radians. The RectF stores the segment's start as left/top and its end as
 * right/bottom, unsorted.
 */
fun line(angle: Float, start: Float, end: Float, out: RectF = RectF()): RectF {
    val startPoint = vector(angle, start)
    val endPoint = vector(angle, end)
    out.set(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
    return out
}

fun Path.lineTo(point: PointF) {
    lineTo(point.x, point.y)
}

fun rotateByAngle(x: Float, y: Float, degrees: Float): Point {
    val length = hypot(x, y)
    // Turns the point by -degrees about the origin. Example: (10,0) by 90 goes to angle -90, which
    // is roughly (0,-10) before toPoint.
    return vector(((angleDegrees(x, y) - degrees) % 360f).toRadians(), length).toPoint()
}

/**
 * Places a size-by-size square on the anchor's top-left corner, and the next method on its
 * top-right corner.
 */
fun Rect.setSquareTopLeft(anchor: Rect, size: Int) {
    val left = anchor.left
    val top = anchor.top
    set(left, top, left + size, size + top)
}

fun Rect.setSquareTopRight(anchor: Rect, size: Int) {
    val right = anchor.right
    val top = anchor.top
    set(right - size, top, right, size + top)
}

// Adjusts the start angle so animating towards the end angle takes the shorter way round
fun shortestRoute(start: Float, end: Float): Pair<Float, Float> {
    var from = (start + 360000f) % 360f
    val to = (360000f + end) % 360f
    // Example: 350 to 10 returns (-10, 10), a 20-degree move; 10 to 350 returns (370, 350).
    if (from > to && from - to > 180f) {
        from -= 360f
    } else if (to - from > 180f) {
        from += 360f
    }
    return Pair(from, to)
}

/**
 * Angle is in radians, with y pointing down the screen.
 */
fun vector(angle: Float, length: Float, out: PointF = PointF()): PointF {
    val radians = angle.toDouble()
    out.set(cos(radians).toFloat() * length, sin(radians).toFloat() * length)
    return out
}

fun vector(angle: Float, length: Int, out: Point = Point()): Point {
    val radians = angle.toDouble()
    val cosine = cos(radians).toFloat()
    val lengthF = length.toFloat()
    val y = sin(radians).toFloat() * lengthF
    // Each component is rounded on its own, so the length of the resulting point can differ
    // slightly from length.
    out.set((cosine * lengthF).roundToInt(), y.roundToInt())
    return out
}

fun Point.within(x: Int, y: Int, radius: Float): Boolean {
    // Strict comparison: a point exactly at radius counts as outside.
    return radius > sqrt(abs((x - this.x).toDouble().pow(2.0)) + abs((y - this.y).toDouble().pow(2.0)))
}

fun PointF.within(x: Int, y: Int, radius: Float): Boolean {
    val dx = abs((x - this.x).pow(2))
    return radius > sqrt(abs((y - this.y).pow(2)) + dx)
}
