/*
 * Tracks the window's display cutout from insets and turns it into paddings and rects for laying
 * out around it, scaled through ScaledScreenWorkaround. onAttachedToWindow or onApplyWindowInsets
 * must run first to set the cutout. Until then, and always below Android P for the padding
 * methods, results come from an empty Rect and are zeros. onSizeChanged invalidates the workaround
 * after a resize.
 */
package com.dalvavel.concepts.view

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.utility.getAsRect
import com.dalvavel.concepts.utility.toScreenPadding
import com.dalvavel.concepts.utility.toToolbarPadding
import com.dalvavel.concepts.utility.toTopLeftPadding
import java.util.Objects
import kotlin.math.abs

/**
 * Note: The values will be 0 if there is no cutout information available.
 */
class CutoutDecorator(private val parentView: View) {
  private var cutout: DisplayCutout? = null
  /**
   * Every no-cutout case returns this one shared instance, so callers must not modify it.
   */
  private val emptyRect = Rect()
  private val scaledScreenWorkaround: ScaledScreenWorkaround = ScaledScreenWorkaround(
    Objects.requireNonNull(
      parentView.context
    )
  )

  /**
   * Returns the cutout's left and right only when its center lies within 30 dp of the view's
   * horizontal center, trying the unscaled rect before the scaled one. For a 1000 px wide view and
   * a cutout spanning 470 to 550, the center 510 is 10 px off, which passes whenever 30 dp
   * converts to more than 10 px.
   */
  fun centerCutoutStartEnd(): Pair<Int, Int>? {
    cutout?.also {
      val mostLikelyCutout = com.dalvavel.concepts.utility.getAsRect(it, scaledScreenWorkaround.getScaleFactor()) ?: Rect()
      val dislikelyCutout = com.dalvavel.concepts.utility.getAsRect(it, 1f) ?: Rect()

      if (abs(dislikelyCutout.centerX() - (parentView.width / 2)) < 30.dpToPx()) {
        return Pair(dislikelyCutout.left, dislikelyCutout.right)
      }

      if (abs(mostLikelyCutout.centerX() - (parentView.width / 2)).toFloat() < 30.dpToPx()) {
        return Pair(mostLikelyCutout.left, mostLikelyCutout.right)
      }
    }
    return null
  }

  fun getAsRect(
    top: Int,
    left: Int
  ): Rect {
    val cutoutRect = cutout
      ?.let { com.dalvavel.concepts.utility.getAsRect(it, scaledScreenWorkaround.getScaleFactor()) }
      ?.apply { offset(left, top) }
    return cutoutRect ?: emptyRect
  }

  fun getHorizontalPaddingFromCutout(): Pair<Int, Int> {
    val cutoutRect = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> cutout
        ?.toToolbarPadding(parentView.width, parentView.height, scaledScreenWorkaround.getScaleFactor())
      else -> null
    }
    return with(cutoutRect ?: emptyRect) {
      Pair(first = this.left, second = this.right)
    }
  }

  fun getTopPaddingFromCutout(): Int {
    val cutoutRect = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> cutout
        ?.toScreenPadding(parentView.width, scaledScreenWorkaround.getScaleFactor())
      else -> null
    }
    return (cutoutRect ?: emptyRect).top
  }

  fun getVerticalPaddingFromCutout(currentDisplay: Point): Pair<Int, Int> {
    val cutoutRect = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> cutout
        ?.toTopLeftPadding(currentDisplay.x, currentDisplay.y, scaledScreenWorkaround.getScaleFactor())
      else -> null
    }
    return with(cutoutRect ?: emptyRect) {
      Pair(first = this.top, second = this.bottom)
    }
  }

  /**
   * Only relevant for API 28 and above
   */
  fun hasCutouts(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && cutout != null
  }

  fun onApplyWindowInsets(insets: WindowInsets?): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // Returns true when the cutout changed, including when it becomes null because the insets or
      // their cutout are null.
      val isDifferent = cutout != insets?.displayCutout
      cutout = insets?.displayCutout
      return isDifferent
    }
    return false
  }

  fun onAttachedToWindow() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cutout = parentView.rootWindowInsets.displayCutout
    }
  }

  fun onSizeChanged() {
    scaledScreenWorkaround.invalidate()
  }
}
