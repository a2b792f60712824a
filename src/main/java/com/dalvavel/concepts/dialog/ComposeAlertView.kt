/*
 * Hosts caller-supplied Compose content in a modal container that fades in when attached to a
 * window and fades out before detaching. The content lambda gets this view as its receiver, so it
 * can call dismiss from inside the Compose UI. Dismissal runs the fade-out inside the base
 * container's dismissOnce, then detaches the view and calls a callback.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.view.ModalDialogContainer
import com.dalvavel.concepts.view.extensions.fade

internal class ComposeAlertView(
  context: Context,
  isLightMode: Boolean,
  @DimenRes dialogWidth: Int = R.dimen.dialog_width,
  private val onDismissed : () -> Unit,
  content: @Composable ComposeAlertView.()->Unit,
) : ModalDialogContainer(context) {
  /**
   * The platform short animation time is used for both the fade-in and the fade-out.
   */
  private val fadeDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
    .toLong()

  init {
    // The view starts fully transparent so that the fade to 1 in onAttachedToWindow is visible.
    alpha = 0f

    val composeView = ComposeView(context).apply {
      id = View.generateViewId()
      isClickable = true
      elevation = dpToPx(4f)
      background = context.getDrawable(
        if (isLightMode) R.drawable.overlay_rounded_background_light
        else R.drawable.overlay_rounded_background_dark
      )
      setContent {
        content(this@ComposeAlertView)
      }
    }

    addView(
      composeView, LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
      ).apply {
        this.startToStart = LayoutParams.PARENT_ID
        this.endToEnd = LayoutParams.PARENT_ID
        this.topToTop = LayoutParams.PARENT_ID
        this.bottomToBottom = LayoutParams.PARENT_ID
        constrainedWidth = true
        constrainedHeight = true
        // the dialog wraps its content but never grows wider than the given dimension
        matchConstraintMaxWidth = resources.getDimensionPixelSize(dialogWidth)
      })
  }

  override fun dismiss() {
    dismiss(onDismissed)
  }

  /**
   * This overload lets the caller pass a different callback in place of onDismissed. It runs only
   * after the fade finishes and detach() has been called.
   */
  fun dismiss(onDismissed: () -> Unit) {
    dismissOnce {
      fade(0f, duration = fadeDuration) {
        detach()
        onDismissed()
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    fade(1f, fadeDuration)
  }
}
