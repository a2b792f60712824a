/*
 * Draws a color picker cursor: a crosshair icon inside a ring split into two half arcs, one for
 * the current color and one for the proposed color, edged by two thin circles. onSizeChanged
 * places the icon and the arc bounds, and onDraw only reads them. So nothing lines up until the
 * view has been laid out. The two setters store a color and invalidate, and the next onDraw
 * repaints both arcs from the one shared ring paint.
 */
package com.dalvavel.concepts.controls.selection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt

import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.drawable.extensions.setPositionCenter

import timber.log.Timber

class ColorPickerCursorView(context: Context) : View(context) {
    private val addDrawable: Drawable = context.getDrawable(R.drawable.selection_crosshairs)
            ?: error("Didn't find selection add icon")

    /**
     * Half the view width, set in onSizeChanged; it is 0 until the first layout.
     */
    private var halfWidth: Float = 0f

    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(com.dalvavel.concepts.common.R.color.black_half_alpha)
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(com.dalvavel.concepts.common.R.color.white_alpha)
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    private val colorCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = context.resources.getDimension(R.dimen.color_picker_cursor_ring_width)
        strokeCap = Paint.Cap.BUTT
        style = Paint.Style.STROKE

    }

    private var currentColor = Color.RED
    private var proposedColor = Color.GREEN

    /**
     * A stroke is centered on its path, so insetting the arc by half the ring width keeps the
     * whole ring inside the view.
     */
    private val colorArcOffset: Float = colorCirclePaint.strokeWidth / 2
    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        addDrawable.draw(canvas)

        // Current Color
        colorCirclePaint.color = currentColor
        // Android measures angles clockwise from three o'clock, so sweeping 0 to 180 paints the
        // bottom half.
        canvas.drawArc(arcRect, 0f, 180f, false, colorCirclePaint)

        // Proposed Color
        colorCirclePaint.color = proposedColor
        // Sweeping from 180 to 360 paints the top half, so the two colors split the ring
        // horizontally.
        canvas.drawArc(arcRect, 180f, 180f, false, colorCirclePaint)

        // Outer circle
        canvas.drawCircle(halfWidth, height - halfWidth, halfWidth - 1, outerCirclePaint)
        canvas.drawCircle(halfWidth, height - halfWidth, halfWidth - colorCirclePaint.strokeWidth, innerCirclePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centers the icon in the bottom square, matching the circles drawn in onDraw.
        addDrawable.setPositionCenter(w / 2, h - w / 2)
        halfWidth = w / 2f
        // For example, w = h = 100 with a 10px ring gives an offset of 5, so the rect runs from
        // 5.75 to 94.25 on each axis.
        arcRect.run {
            set(
                    colorArcOffset + 0.75f,
                    colorArcOffset + 0.75f,
                    w - colorArcOffset - 0.75f,
                    h - colorArcOffset - 0.75f)
        }
    }

    /**
     * The color is stored and the view invalidated, so the bottom arc shows it on the next draw.
     */
    fun setCurrentColor(@ColorInt color: Int) {
        currentColor = color
        invalidate()
    }

    fun setProposedColor(@ColorInt color: Int) {
        proposedColor = color
        invalidate()
    }

}
