/*
 * A full-window view that fades over 100 ms. createCanvasFadeBackground passes it and the window
 * size to BlurBackground. hide sets GONE or INVISIBLE only once the fade to transparent has
 * finished, and show restarts from zero alpha.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.View
import com.dalvavel.concepts.extensions.windowSizePx
import com.dalvavel.concepts.gallery.effects.BlurBackground
import com.dalvavel.concepts.view.extensions.fade

/**
 * A view that blanks out what lies behind it, fading in when shown and out when hidden.
 */
class BlankingView(context: Context, private val blurBackground: BlurBackground) : View(context) {

  fun createCanvasFadeBackground() {
    blurBackground.setBlurredLoadingBackground(windowSizePx(resources), this)
  }

  fun hide(gone: Boolean) {
    fade(0f, 100) {
      visibility = if (gone) View.GONE else View.INVISIBLE
    }
  }

  fun show() {
    visibility = View.VISIBLE
    alpha = 0f
    fade(1f, 100)
  }
}
