/*
 * Builds a touch-through overlay that shows a Compose tip card, centered horizontally and offset
 * up from the bottom. Title and details are string resources resolved through the context, and
 * colors come from colorStates for the given theme. Dismissing the overlay fades it out.
 */
package com.dalvavel.concepts.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.compose.TipComposable
import com.dalvavel.concepts.view.TouchThroughFrameLayout
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.fadeOut
import androidx.compose.ui.platform.ViewCompositionStrategy
import timber.log.Timber

@SuppressLint("ViewConstructor")
class TipView(
    context: Context,
    yOffset: Int,
    lightTheme: Boolean,
    @StringRes title: Int,
    @StringRes details: Int,
    colorStates: ColorStates
): TouchThroughFrameLayout(context) {
    init {
        val tipView = ComposeView(context)
        tipView.setBackgroundResource(R.drawable.rounded_clip_overlay)
        // Colors are resolved once here at construction, so the tip keeps them even if the theme
        // changes later.
        val colors = colorStates.appColors(lightTheme)
        // Disposes the composition when this ComposeView detaches from its window, not when some
        // lifecycle owner ends.
        tipView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        tipView.setContent {
            TipComposable(
                context.getString(title),
                context.getString(details),
                colors
            )
        }
        Timber.d("tip view margin bottom $yOffset")
        addView(tipView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // With bottom gravity, yOffset becomes the gap between the card's bottom edge and the
            // overlay's bottom; for example, yOffset 120 puts the card 120 px above it.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            this.bottomMargin = yOffset
        })
        // Dismissing fades out the whole tip overlay
        dismissListener = { fadeOut() }
    }
}
