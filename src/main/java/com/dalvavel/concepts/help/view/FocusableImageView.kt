package com.dalvavel.concepts.help.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The onboarding background image (fragment_onboarding's backgroundImageView): fills the view like
 * center-crop, but keeps a focus point of the image (fractions of its width and height, centre by
 * default) as close to the middle of the view as the crop allows, so the subject stays visible on
 * narrow and wide screens.
 */
class FocusableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val focusMatrix = Matrix()

    init {
        scaleType = ScaleType.MATRIX
    }

    /** Focus point as fractions (0..1) of the image's width and height. */
    fun setFocus(x: Float, y: Float) {
        focusX = x.coerceIn(0f, 1f)
        focusY = y.coerceIn(0f, 1f)
        updateFocusMatrix()
    }

    var focusX = 0.5f
        private set
    var focusY = 0.5f
        private set

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateFocusMatrix()
        return changed
    }

    private fun updateFocusMatrix() {
        val d = drawable ?: return
        val vw = (width - paddingLeft - paddingRight).toFloat()
        val vh = (height - paddingTop - paddingBottom).toFloat()
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        if (vw <= 0f || vh <= 0f || dw <= 0f || dh <= 0f) return
        val scale = maxOf(vw / dw, vh / dh)
        // Put the focus point in the middle, then clamp so the image still covers the view.
        val dx = (vw / 2f - focusX * dw * scale).coerceIn(vw - dw * scale, 0f)
        val dy = (vh / 2f - focusY * dh * scale).coerceIn(vh - dh * scale, 0f)
        focusMatrix.setScale(scale, scale)
        focusMatrix.postTranslate(dx, dy)
        imageMatrix = focusMatrix
    }
}
