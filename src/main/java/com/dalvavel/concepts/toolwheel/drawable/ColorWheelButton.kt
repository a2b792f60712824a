/*
 * Animates a drawable between a resting center and an offset point. setPosition stores the center,
 * setProperties turns a radius and an angle into the offset through toRadians and vector, and move
 * places the drawable part of the way along that offset.
 */
package com.dalvavel.concepts.toolwheel.drawable

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import com.dalvavel.concepts.drawable.extensions.setPositionCenter
import com.dalvavel.concepts.toolwheel.geometry.toRadians
import com.dalvavel.concepts.toolwheel.geometry.vector

class ColorWheelButton(private val drawable: Drawable) {
    private var cx: Int = 0
    private var cy: Int = 0

    // offset for the destination point
    private val offset = Point()
    private val progressOffset = Point()

    fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    /**
     * At p = 0 the drawable sits at the full offset from (cx, cy), and at p = 1 it sits on (cx,
     * cy). For example, an offset of (40, 0) and a p of 0.25 shift it 30 to the right.
     */
    fun move(p: Float) {

        progressOffset.set(
                (offset.x * (1 - p)).toInt(),
                (offset.y * (1 - p)).toInt()
        )
        drawable.setPositionCenter(cx + progressOffset.x, cy + progressOffset.y)
    }

    fun setPosition(cx: Int, cy: Int) {
        this.cx = cx
        this.cy = cy
    }

    fun setProperties(radius: Int, angle: Float) {
        vector(angle.toRadians(), radius, offset)
    }
}
