/*
 * Builds ripple drawables and places drawables by setting their bounds. Each ripple has
 * transparent content, so only the ripple shows. A ColorStateList, or a single colour, gives the
 * ripple colour at reduced alpha. A rectangle or rounded-rectangle mask limits where the ripple
 * draws. The placement helpers work out bounds from a point and a size, which defaults to the
 * drawable's intrinsic size.
 */
package com.dalvavel.concepts.drawable.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.ColorInt
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.alpha
import kotlin.math.roundToInt

// Alpha values used in ripple drawables
private const val PRESSED_ALPHA: Int = 255 / 2
/**
 * 255 * 0.75 = 191.25, truncated to 191, so a hovered ripple is less see-through than a pressed
 * one at 127.
 */
private const val HOVERED_ALPHA = (255 * 0.75).toInt()

/**
 * Uses the tint's foregroundColor as the base colour.
 */
fun TintColors.rippleDrawableWithHover(): Drawable = rippleDrawableWithHover(foregroundColor)

private fun getRippleColor(
  @ColorInt color: Int
): Drawable {
  // Used as the ripple mask, which limits where the ripple is drawn.
  return ShapeDrawable(RectShape()).apply {
    paint.color = color
  }
}

private fun getRippleRoundRectColor(
  @ColorInt color: Int,
  cornerRadius: Float
): Drawable {
  // Eight values give an x and a y radius for each of the four corners, so all corners are rounded
  // equally.
  val radii = floatArrayOf(
    cornerRadius, cornerRadius,
    cornerRadius, cornerRadius,
    cornerRadius, cornerRadius,
    cornerRadius, cornerRadius
  )
  // With null inset and inner radii the shape is a solid rounded rectangle.
  val shape = RoundRectShape(radii, null, null)

  return ShapeDrawable(shape).apply {
    paint.color = color
  }
}

/**
 * States are matched in order, and the empty set matches any state, so it must stay last; when the
 * view is neither pressed nor hovered, the colour is 0 and no ripple shows.
 */
private fun pressedAndHoveredColors(
  @ColorInt color: Int
) = ColorStateList(
  arrayOf(
    intArrayOf(android.R.attr.state_pressed),
    intArrayOf(android.R.attr.state_hovered),
    intArrayOf()
  ),
  intArrayOf(
    color alpha PRESSED_ALPHA, // pressed
    color alpha HOVERED_ALPHA, // hovered
    0                          // default
  )
)

/**
 * The same half-alpha colour is used for every state, with no separate hover colour.
 */
fun rippleDrawable(@ColorInt color: Int): Drawable {
  // Ripple color
  val rippleColor = color.alpha(PRESSED_ALPHA)

  // Apply ripple
  return RippleDrawable(
      ColorStateList.valueOf(rippleColor), // ripple color
      ColorDrawable(Color.TRANSPARENT),    // transparent content
      getRippleColor(rippleColor)          // mask
  )
}

fun rippleDrawableWithHover(
  @ColorInt color: Int
): Drawable {
  // Used only for the mask.
  val pressedColor =  color alpha PRESSED_ALPHA

  return RippleDrawable(
    pressedAndHoveredColors(color),    // ripple color
    ColorDrawable(Color.TRANSPARENT),  // transparent content
    getRippleColor(pressedColor)       // mask
  )
}

fun TintColors.rippleRoundRectDrawable(cornerRadius: Float): Drawable {
  // Ripple color
  val rippleColor = foregroundColor.alpha(PRESSED_ALPHA)

  // Apply ripple
  return RippleDrawable(
    pressedAndHoveredColors(foregroundColor),
    ColorDrawable(Color.TRANSPARENT),
    getRippleRoundRectColor(rippleColor, cornerRadius)
  )
}

/**
 * Scales this drawable to match within [bounds] without losing its aspect ratio
 */
fun Drawable.scaleToBounds(bounds: Rect) {
  // Width-to-height ratio; for example, a 200x100 drawable in 400x300 bounds gives divisor 2,
  // newHeight 200 and balance 50, so the bounds become (0, 50, 400, 250).
  val divisor = intrinsicWidth.toFloat() / intrinsicHeight

  if (divisor > bounds.width().toFloat() / bounds.height()) {
    // wider than it is tall, bind to width
    val width = bounds.width()

    val newHeight: Int = (width / divisor).roundToInt()
    // The leftover space is split equally above and below so the drawable sits in the middle.
    val balance = (bounds.height() - newHeight) / 2

    setBounds(0, balance, width, bounds.height() - balance)
  } else {
    // taller than it is wide, bind to height
    val newWidth: Int = (bounds.height() * divisor).roundToInt()
    // For example, a 100x200 drawable (divisor 0.5) in 300x400 bounds gets newWidth 200 and
    // balance 50.
    val balance = (bounds.width() - newWidth) / 2

    setBounds(balance, 0, bounds.width() - balance, bounds.height())
  }
}

/**
 * Calls setBounds with (x, y) as top-left corner, defaulting to the intrinsic size.
 */
fun Drawable.setPosition(
  x: Int,
  y: Int,
  w: Int = intrinsicWidth,
  h: Int = intrinsicHeight
) {
  // Right and bottom are offsets from the top-left corner, not absolute sizes.
  setBounds(x, y, w + x, h + y)
}

/**
 * Calls setBounds but centers ourselves on (x, y)
 */
fun Drawable.setPositionCenter(
  x: Int,
  y: Int,
  w: Int = intrinsicWidth,
  h: Int = intrinsicHeight
) {
  // Halves use integer division, so an odd size loses one pixel from the bounds.
  val halfWidth = w / 2
  val halfHeight = h / 2

  setBounds(
    x - halfWidth,
    y - halfHeight,
    x + halfWidth,
    y + halfHeight
  )
}

/**
 * Calls setBounds but centers the drawable horizontally on [x]
 */
fun Drawable.setPositionCenterHorizontal(
  x: Int,
  y: Int,
  w: Int = intrinsicWidth,
  h: Int = intrinsicHeight
) {
  val halfWidth = w / 2

  setBounds(
    x - halfWidth,
    y,
    x + halfWidth,
    h + y
  )
}
