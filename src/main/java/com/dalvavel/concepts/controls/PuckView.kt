package com.dalvavel.concepts.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * A filled circle with an outline. Its radius can be set by the consumer.
 */
class PuckView(
    context: Context
) : View(context) {
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        strokeWidth = context.resources.getDimension(R.dimen.puck_border_width)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.puck_fill)
    }
    /**
     * Stays 0 until setRadius is called; the circle is centred on the view's midpoint.
     */
    private var radius = 0F
    private var halfWidth = 0F
    private var halfHeight = 0F

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fill is drawn before the outline so the border stays on top of the fill's edge.
        canvas.drawCircle(halfWidth, halfHeight, radius, fillPaint)
        canvas.drawCircle(halfWidth, halfHeight, radius, outlinePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Centre is recomputed on every resize, e.g. 100x60 gives (50, 30).
        halfWidth = w / 2F
        halfHeight = h / 2F
    }

    /**
     * Sets the border color of the puck.
     */
    fun setBorderColor(color: Int) {
        if (outlinePaint.color != color) {
            outlinePaint.color = color
            invalidate()
        }
    }

    /**
     * Sets the radius of the puck, though it won't be smaller than the minimum radius.
     */
    fun setRadius(radius: Float) {
        // Floors the requested radius, e.g. 2 with a minimum of 10 becomes 10; negative input also
        // becomes the minimum.
        val minRadius = context.resources.getDimension(R.dimen.puck_min_radius)
        val radiusWithMinRadius = Math.max(radius, minRadius)
        // Only redraws when the clamped radius actually changes.
        if (this.radius != radiusWithMinRadius) {
            this.radius = radiusWithMinRadius
            invalidate()
        }
    }
}
