package com.dalvavel.concepts.effects

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * How the target fills the bounds is set by scaleType. The target is scaled around the view, then
 * clipped back to the bounds.
 */
class CenterCropDrawable(
  private val target: Drawable,
  private val scaleType: Matrix.ScaleToFit = Matrix.ScaleToFit.CENTER) : Drawable() {
  override fun draw(canvas: Canvas) {
    canvas.save()
    // The target's bounds can overhang the view, so the clip is needed.
    canvas.clipRect(bounds)
    target.draw(canvas)
    canvas.restore()
  }

  @Deprecated("Deprecated in Java",
    ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
  override fun getOpacity() = PixelFormat.TRANSLUCENT

  /**
   * Alpha and colour filter go to the target, the only thing drawn.
   */
  override fun setAlpha(alpha: Int) {
    target.alpha = alpha
  }


  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    // Create rect of our image size
    val sourceRect = RectF(0f, 0f, target.intrinsicWidth.toFloat(), target.intrinsicHeight.toFloat())

    // Create rect of our view's bounds, the size we're clipping to
    val viewRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    // Use the rectangles to create a transformation matrix
    val m = Matrix().apply { setRectToRect(viewRect, sourceRect, scaleType) }
    // m fits the view inside the image. Its inverse scales the image to cover the view. A 100x100
    // view over a 96x128 image gives target bounds (0,-17,100,117).
    val inverseMatrix = Matrix().also{ m.invert(it) }

    // Map the image rectangle into view space with the inverse matrix
    inverseMatrix.mapRect(sourceRect)

    // Feed our rounded target bounds into the real image
    target.setBounds(
      sourceRect.left.roundToInt(),  sourceRect.top.roundToInt(),
      sourceRect.right.roundToInt(), sourceRect.bottom.roundToInt()
    )

    // The bounds stored here are the ones draw() clips to.
    super.setBounds(left, top, right, bottom)
  }

  override fun setBounds(bounds: Rect) {
    setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    target.colorFilter = colorFilter
  }
}
