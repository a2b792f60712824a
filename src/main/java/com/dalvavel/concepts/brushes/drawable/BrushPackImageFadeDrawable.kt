/*
 * Paints a left-anchored rectangle with a gradient that fades from transparent into the pack title
 * background color, and the filled part shrinks as the fade level grows. setGradientLevel stores
 * the level, rebuilds the rectangle and the gradient from the current bounds, and then
 * invalidates. draw only fills that rectangle with the shader-bearing paint. The first setBounds
 * call replays the stored level, so a level set before layout takes effect once bounds exist.
 */
package com.dalvavel.concepts.brushes.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.animation.AccelerateInterpolator
import com.dalvavel.concepts.brushes.R
import com.dalvavel.concepts.drawable.TranslucentDrawable
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Fades from transparent to [fillColor], over a linear distance set via [setGradientLevel], which ranges 0-1.
 * The default [fadeAmount] (applied on the first [setBounds] call) is [Float.MAX_VALUE].
 */
internal class BrushPackImageFadeDrawable(
    context: Context
) : TranslucentDrawable() {

    private val fillColor = context.getColor(R.color.brushes_gallery_pack_title_background)

    private val paint = Paint()
    private val interpolator = AccelerateInterpolator()

    private lateinit var gradientShader: LinearGradient

    private var fadeAmount = Float.MAX_VALUE
    /**
     * Cleared on the first setBounds, so the stored level is reapplied once real bounds are known.
     */
    private var firstBounds = true

    private val fillBounds = Rect()

    override fun draw(canvas: Canvas) {
        canvas.drawRect(fillBounds, paint)
    }

    override fun setAlpha(alpha: Int) { /* Unused */ }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        if (firstBounds) {
            firstBounds = false
            setGradientLevel(fadeAmount)
        }
    }

    fun setGradientLevel(fadeAmount: Float) {
        this.fadeAmount = fadeAmount

        // The right edge moves left by the level's share of the width: width 100, left 0 and level
        // 0.5 give right 50. The huge default pushes right far past left, so the rectangle is
        // empty and nothing shows.
        fillBounds.set(
            bounds.left,
            bounds.top,
            (bounds.right - (bounds.width() * fadeAmount)).roundToInt(),
            bounds.bottom
        )

        // Gradient runs from transparent to fillColor, ending at fillBounds.right.
        val difference = bounds.width().toFloat() * max(fadeAmount, interpolator.getInterpolation(fadeAmount))

        // The start sits left of center by the width times the larger of the level and its
        // accelerated curve. With width 100 and level 0.5 the curve gives 0.25, so the start is
        // 50−50=0 and the fade spans the whole 0–50 fill.
        gradientShader = LinearGradient(
            bounds.exactCenterX() - difference,
            bounds.exactCenterY(),
            fillBounds.right.toFloat(),
            bounds.exactCenterY(),
            intArrayOf(Color.TRANSPARENT, fillColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        paint.shader = gradientShader

        invalidateSelf()
    }
}
