/*
 * Draws stacked vector layers that shift by different amounts as setOffset is fed positions,
 * giving a parallax effect. Input is smoothed over a six-slot history, and each layer's movement
 * grows with its list index. draw composes all layers into one translucent layer. onBoundsChange
 * fits the layers to the bounds and resets the history to zero.
 */
package com.dalvavel.concepts.store.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.dalvavel.concepts.drawable.extensions.scaleToBounds
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.toRectF

class ParallaxDrawable(context: Context, layerResIds: List<SvgImageDef>) : Drawable() {

    private val maxOffset = 45.dpToPx()
    private val layers: List<SvgImage> = layerResIds.map { resId -> SvgImage(context.getDrawable(resId.resId)!!, PointF(), resId.angle.toFloat()) }
    private var offsetHistory: List<PointF> = (0..5).map { PointF(0f, 0f) }.toMutableList()
    private var historyCount = 0
    private var boundsRect = RectF()

    // averages the latest offsets to smooth out the movement
    private fun calculateOffset(x: Float, y: Float): Pair<Float, Float> {
        // Writes this call's sample into its ring slot, then averages all six slots. With the
        // history seeded at (0,0) and a new sample of (0.6,0), x = (5*0+0.6)/6 = 0.1.
        offsetHistory[historyCount % offsetHistory.size].set(x, y)
        val offset = offsetHistory.fold(PointF()) { acc, point -> PointF(acc.x + point.x, acc.y + point.y) }
        val offsetX = offset.x / offsetHistory.size
        val offsetY = offset.y / offsetHistory.size
        historyCount += 1
        return Pair(offsetX, offsetY)
    }

    fun setOffset(x: Float, y: Float) {
        val (offsetX, offsetY) = calculateOffset(x, y)
        layers.forEachIndexed { index, image ->
            val factor = index / layers.size.toFloat() * maxOffset
            image.offset.set(factor * offsetX, factor * offsetY)
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val scale = if (bounds.width() > bounds.height()) 2f else 1.5f
        canvas.save()

        // Layers draw into one offscreen layer with alpha 64 of 255, so they blend with each other
        // before the whole stack is faded.
        canvas.saveLayerAlpha(boundsRect, 64)

        layers.forEach { drawable ->
            canvas.save()
            // Translating before scaling keeps the offset in unscaled pixels.
            canvas.translate(drawable.offset.x, drawable.offset.y)
            canvas.scale(scale, scale, bounds.width() / 2f, bounds.height() / 2f)
            canvas.rotate(drawable.angle, bounds.width() / 2f, bounds.height() / 2f)
            drawable.svg.draw(canvas)
            canvas.restore()
        }

        canvas.restore()
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // scale our SVG Drawables to fit the bounds
        layers.forEach { it.svg.scaleToBounds(bounds) }
        offsetHistory = (0..5).map { PointF(0f, 0f) }.toMutableList()
        boundsRect = bounds.toRectF()
    }
}
