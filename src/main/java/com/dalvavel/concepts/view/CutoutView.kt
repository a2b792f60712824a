/*
 * Keeps the parent view's display cutout and turns it into toolbar padding, a start position, an
 * offset rect and center checks. The cutout is read on attach and replaced on each inset change,
 * on API 28 and up only. Every query reads that stored value, so before either call it acts as if
 * there were no cutout.
 */
package com.dalvavel.concepts.view

import android.graphics.Rect
import android.os.Build
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import com.dalvavel.concepts.utility.centerCutoutWidth
import com.dalvavel.concepts.utility.getAsRect
import com.dalvavel.concepts.utility.isCenterCutout
import com.dalvavel.concepts.utility.toToolbarPadding

class CutoutView(private val parentView: View) {

  /**
   * Null until attach or insets set it; below API 28 it stays null.
   */
  private var cutout: DisplayCutout? = null
  /**
   * Returned when there is no cutout, which gives zero padding.
   */
  private val emptyRect = Rect()

  fun onAttachedToWindow() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cutout = parentView.rootWindowInsets.displayCutout
    }
  }

  fun onApplyWindowInsets(insets: WindowInsets?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cutout = insets?.displayCutout
    }
  }

  fun applyToolbarPaddingFromCutout() {
    val padding =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Padding is computed against the parent's current size.
        cutout?.toToolbarPadding(parentView.width, parentView.height) ?: emptyRect
      } else {
        emptyRect
      }

    parentView.setPadding(padding.left, 0, padding.right, 0)
  }

  /**
   * The cutout's left edge, or the parent's full width without one.
   */
  fun cutoutStart() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cutout?.getAsRect()?.left
    } else {
      null
    } ?: parentView.width

  fun getAsRect(dx: Int, dy: Int): Rect {
    // Without a cutout the empty rect comes back unshifted.
    val rect = cutout?.getAsRect() ?: return emptyRect

    rect.offset(dx, dy)
    return rect
  }

  fun isCenterCutout(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cutout?.isCenterCutout(parentView.width)
    } else {
      null
    } ?: false

  fun isCenterCutoutLarge(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // Without a stored cutout this is false. Large means wider than width / 4.2, e.g. over 240 px
      // at 1008 px.
      cutout?.let { it.centerCutoutWidth() > parentView.width / 4.2 } ?: false
    } else {
      false
    }
}
