/*
 * Geometry of the tool wheel: a ring of ten 36-degree slices between the brush-options circle
 * (innerRadius) and the wheel edge (toolWheelRadius). Slices 0-7 hold the tool slots, 8 is redo
 * and 9 is undo, at the same angles ToolWheelDrawable draws them for the current hand. The wheel
 * angle and the view scale are kept here so that hit tests on screen offsets from the wheel
 * centre match what is drawn.
 */
package com.dalvavel.concepts.toolwheel.geometry

import android.graphics.Rect
import kotlin.math.hypot
import kotlin.math.roundToInt

class ToolWheelGeometry(
    var innerRadius: Float,
    val toolWheelRadius: Float
) {
    var leftHanded = false

    private var angle = 0f
    private var scale = 1f

    fun setAngle(angle: Float) {
        this.angle = angle
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun ringWidth(): Float = toolWheelRadius - innerRadius

    fun isTool(hit: HitResult): Boolean = hit.sliceIndex in 0 until TOOL_SLOTS

    /**
     * The angle of a slice in the wheel's own frame, in degrees: tool slots step by 36 from 234
     * (right hand) or by -36 from 306 (left hand); redo and undo sit at 162 and 198, or 18 and 342.
     */
    fun toolAngle(index: Int): Float = when (index) {
        REDO -> if (leftHanded) 18f else 162f
        UNDO -> if (leftHanded) 342f else 198f
        else -> if (leftHanded) checkedDegrees(306f - 36f * index) else checkedDegrees(234f + 36f * index)
    }

    /**
     * The slice under an offset (localX, localY) from the wheel centre, in screen pixels; null
     * outside the ring.
     */
    fun toolHit(localX: Int, localY: Int): HitResult.ToolWheelHitResult? {
        val distance = hypot(localX.toFloat(), localY.toFloat()) / scale
        if (distance < innerRadius || distance > toolWheelRadius) return null
        val hitAngle = checkedDegrees(angleDegrees(localX.toFloat(), localY.toFloat()) - angle)
        for (index in 0 until SLICES) {
            if (angleDifferenceDegrees(hitAngle, toolAngle(index)) <= SLICE_SWEEP / 2f) {
                return HitResult.ToolWheelHitResult(index)
            }
        }
        return null
    }

    /**
     * A square around the middle of slice index, relative to the wheel centre.
     */
    fun getBoundsForIndex(index: Int): Rect {
        val middle = vector((toolAngle(index) + angle).toRadians(), (innerRadius + ringWidth() / 2f) * scale)
        val half = (ringWidth() * scale / 2f).roundToInt()
        val x = middle.x.roundToInt()
        val y = middle.y.roundToInt()
        return Rect(x - half, y - half, x + half, y + half)
    }

    companion object {
        const val TOOL_SLOTS = 8
        const val REDO = 8
        const val UNDO = 9
        const val SLICES = 10
        const val SLICE_SWEEP = 36f
    }
}
