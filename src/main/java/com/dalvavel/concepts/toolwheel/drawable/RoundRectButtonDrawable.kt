/*
 * Background of the colour wheel's number inputs (ArcSliderValueInput): a pill-shaped rounded
 * rectangle filled with the theme background and outlined with the border colour. While the view is
 * pressed or focused the outline takes the third colour setThemeColors gives (the border at lower
 * alpha).
 */
package com.dalvavel.concepts.toolwheel.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.dalvavel.concepts.extensions.dpToPxFloat

class RoundRectButtonDrawable : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPxFloat()
    }
    private var borderColor = 0
    private var highlightBorderColor = 0
    private var highlighted = false
    private var drawAlpha = 0xFF
    private val rect = RectF()

    fun setThemeColors(backgroundColor: Int, borderColor: Int, highlightBorderColor: Int) {
        fillPaint.color = backgroundColor
        fillPaint.alpha = fillPaint.alpha * drawAlpha / 0xFF
        this.borderColor = borderColor
        this.highlightBorderColor = highlightBorderColor
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The stroke is inset by half its width so it stays inside the bounds.
        val inset = borderPaint.strokeWidth / 2f
        rect.set(bounds)
        rect.inset(inset, inset)
        val radius = rect.height() / 2f
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        borderPaint.color = if (highlighted) highlightBorderColor else borderColor
        borderPaint.alpha = borderPaint.alpha * drawAlpha / 0xFF
        canvas.drawRoundRect(rect, radius, radius, borderPaint)
    }

    override fun isStateful(): Boolean = true

    override fun onStateChange(state: IntArray): Boolean {
        val now = state.any { it == android.R.attr.state_pressed || it == android.R.attr.state_focused }
        if (now == highlighted) return false
        highlighted = now
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
