/*
 * Draws a filled circle with a stroked border, centred in the view. setRadius clamps the radius to
 * a minimum size, and setBorderColor sets the stroke colour; both trigger a redraw only when the
 * value actually changes. onSizeChanged stores the centre point that onDraw uses for both circles.
 */
package com.dalvavel.concepts.controls.slice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.annotation.ColorInt

import com.dalvavel.concepts.controls.R

class PuckView(context: Context) : View(context) {

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var radius = 0f

    private var halfWidth = 0f
    private var halfHeight = 0f

    init {
        outlinePaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
            strokeWidth = context.resources.getDimension(R.dimen.puck_border_width)
        }

        fillPaint.apply {
            style = Paint.Style.FILL
            color = context.getColor(R.color.puck_fill)
        }

    }

    fun setRadius(radius: Float) {
        // Radii below puck_min_radius are raised to it, so a request of 0 still draws a
        // minimum-sized puck.
        val newRadius = Math.max(radius, context.resources.getDimension(R.dimen.puck_min_radius))
        if (this.radius != newRadius) {
            this.radius = newRadius
            invalidate()
        }
    }

    fun setBorderColor(@ColorInt color: Int) {
        if (outlinePaint.color != color) {
            outlinePaint.color = color
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        halfWidth = w / 2f
        halfHeight = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fill first, then the outline on top
        canvas.drawCircle(halfWidth, halfHeight, radius, fillPaint)
        // The stroke straddles the circle's edge, so half the border width lies outside the
        // radius.
        canvas.drawCircle(halfWidth, halfHeight, radius, outlinePaint)
    }
}
