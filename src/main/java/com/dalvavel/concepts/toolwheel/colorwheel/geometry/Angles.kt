/*
 * Models a ring slice as a start angle plus a signed sweep in degrees. It can place an angle along
 * the slice, either as a rounded whole angle or as a progress fraction, and test whether a touch
 * angle falls on or near the slice. It also cuts the slice into consecutive pieces separated by
 * gaps, and every derived slice is a new instance.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry

import com.dalvavel.concepts.extensions.asValue
import com.dalvavel.concepts.toolwheel.geometry.angleDifferenceDegrees
import com.dalvavel.concepts.toolwheel.geometry.asProgressAngle
import kotlin.math.roundToInt
import kotlin.math.abs
import kotlin.math.min

data class Angles(val start: Float, val sweep: Float) {

    /**
     * Cached end of the sweep, left unfolded, so start 170 with sweep 40 gives 210 and not -150.
     */
    private val end = start + sweep

    fun calculateAngle(angle: Float): Int {
        val rawAngle = asValue(angle, start, start + sweep)
        return (signedAngle(rawAngle)).roundToInt()
    }

    /**
     * The slice is shifted so its range starts or ends at zero before asProgressAngle sees it. For
     * example, start -30 with sweep 60 gives offset 30 and range 0..60, so angle -10 maps to 20.
     * Start 10 with sweep -50 gives offset 40 and range 50..0.
     */
    fun calculatePercent(angle: Float): Float {
        return if (sweep > 0) {
            val offset = if (start < 0) -start else 0f
            val mappedStart = start + offset
            asProgressAngle(angle = (angle + offset) % 360f, mappedStart, mappedStart + sweep)
        } else if (start + sweep < 0f) {
            val offset = -signedAngle(start + sweep)
            val mappedSweep = -sweep
            asProgressAngle(
                angle = signedAngle((angle + offset) % 360f),
                startAngle = mappedSweep,
                endAngle = 0f
            )
        } else {
            asProgressAngle(angle = angle % 360f, start, endAngle = start + sweep)
        }
    }

    /**
     * Example: start 0, sweep 100, 0.6 and 0.1 give a primary slice 0..60 and a gap of 10. The
     * secondary slice then starts at 70 with sweep 30, so the two pieces and the gap fill the
     * original sweep.
     */
    fun split(percentOfFirstAngle: Float, percentGapOfFirstAngle: Float): Pair<Angles, Angles> {
        val newPrimaryAngle = Angles(start, percentOfFirstAngle * sweep)
        val gap = percentGapOfFirstAngle * sweep
        val newStart = signedAngle(newPrimaryAngle.end + gap)
        val newSweep = sweep - gap - newPrimaryAngle.sweep
        val newSecondaryAngle = Angles(newStart, newSweep)
        return Pair(newPrimaryAngle, newSecondaryAngle)
    }

    fun splitEqual(count: Int, gapPercent: Float): Triple<Angles, Angles, Angles> {
        val gapWidth = gapPercent * sweep
        // for big angles, fit all the gaps
        val gapCount = if (abs(sweep) > 350f) count else count - 1
        // Example: sweep 360, count 3 and gapPercent 0.01 give gaps of 3.6 and piece widths of
        // (360 - 10.8) / 3 = 116.4. Exactly three pieces are always built.
        val sweepWidth = (sweep - (gapCount * gapWidth)) / count.toFloat()

        val a1 = Angles(start, sweepWidth)
        val a2 = Angles(a1.end + gapWidth, sweepWidth)
        val a3 = Angles(a2.end + gapWidth, sweepWidth)

        return Triple(a1, a2, a3)
    }

    /**
     * True when the angle lies strictly inside the slice, or when it lies within withinDeg of
     * either edge.
     */
    fun withinDegreesOf(targetAngle: Float, withinDeg: Float): Boolean {
        val percentageOnSlice = calculatePercent(targetAngle)
        return (percentageOnSlice > 0f && percentageOnSlice < 1f)
                || min(
            abs(angleDifferenceDegrees(start, targetAngle)),
            abs(angleDifferenceDegrees(end, targetAngle))
        ) < withinDeg
    }

}
