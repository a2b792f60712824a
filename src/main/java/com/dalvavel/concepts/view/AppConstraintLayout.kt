/*
 * Turns window insets, multi-window state and size changes into this layout's top padding, a top
 * margin on the header bar, and side gesture-exclusion rectangles. onApplyWindowInsets stores the
 * status or caption bar height and a rounded-corner offset in a state flow, and bumps a counter
 * when the cutout decorator reports a change. From attach onward, a collector combines those flows
 * and reapplies padding and margin on every emission. Layout and resize passes push header bar
 * bounds and screen size to the overlay models. headerBar and the view models must be assigned
 * before attach, insets, layout or resize reach them.
 */
package com.dalvavel.concepts.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.RoundedCorner
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.viewmodel.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Hilt_AppConstraintLayout(context, attrs, defStyleAttr) {

  val cutoutDecorator = CutoutDecorator(this)

  private var exclusionRects: List<Rect>? = null

  /**
   * Gesture rectangles are built in onLayout only when both of these are nonzero; setInsets does
   * not request a layout, so new values apply on the next layout pass.
   */
  private var windowInsetLeft = 0
  private var windowInsetRight = 0

  data class SystemStatusBarHeight(
    val height: Int,
    val roundedCornersOffset: Int
  )

  lateinit var headerBar: HeaderBar
  lateinit var appViewModel: AppViewModel
  lateinit var overlayPositioning: OverlayPositioning
  private val systemStatusBarHeight = MutableStateFlow(SystemStatusBarHeight(height = 0, roundedCornersOffset = 0))
  lateinit var overlaysViewModel: OverlaysViewModel

  /**
   * The count itself is ignored by the collector; a StateFlow drops equal values, so incrementing
   * is what forces combine to emit again.
   */
  private val insetsChanges = MutableStateFlow(0)
  private val inMultiWindowMode = MutableStateFlow(false)

  fun setInsets(windowInsetLeft: Int, windowInsetRight: Int) {
    this.windowInsetLeft = windowInsetLeft
    this.windowInsetRight = windowInsetRight
  }

  fun multiWindowModeChanged(isInMultiWindowMode: Boolean) {
    inMultiWindowMode.update { isInMultiWindowMode }
  }

  override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
    val parentInsets = super.onApplyWindowInsets(insets)

    insets?.let {
      val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(it, this)
      systemStatusBarHeight.update {
        val radius: Int =
          if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
            val topLeftRadius = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: 0
            val topRightRadius = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.radius ?: 0
            maxOf(topLeftRadius, topRightRadius)
          } else {
            0
          }
        val headerBarHeight = resources.getDimensionPixelSize(R.dimen.header_bar_margin)
        // Example: a top-corner radius of 60 px with a 20 px header_bar_margin gives 30 - 20 = 10;
        // a radius of 30 gives 15 - 20, which clamps to 0.
        val roundedCornersPadding = maxOf(0, (radius / 2) - headerBarHeight)
        appViewModel.updateRoundedCornerVerticalPadding(roundedCornersPadding)

        // The stored height is the larger of the status bar and caption bar top insets.
        SystemStatusBarHeight(
          maxOf(
            windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            windowInsets.getInsets(WindowInsetsCompat.Type.captionBar()).top
          ),
          roundedCornersPadding
        )
      }
    }

    // If the cutout insets have changed, trigger the viewScope.launch below
    if (cutoutDecorator.onApplyWindowInsets(insets)) {
      insetsChanges.update { it + 1 }
    }

    return parentInsets
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    cutoutDecorator.onAttachedToWindow()

    // Asks for a fresh insets pass so onApplyWindowInsets fills the flows once the view is
    // attached.
    ViewCompat.requestApplyInsets(this)

    viewScope.launch {
      // All three sources are StateFlows with initial values, so combine emits at once and then
      // again whenever any of them changes.
      combine(systemStatusBarHeight, inMultiWindowMode, insetsChanges, ::Triple)
        .collect { (systemStatusBarHeight, inMultiWindowMode, _) ->
        // From Android 15 (API Level 35) in multi-window mode, add top padding of the status bar's height
        val statusBarHeight =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && inMultiWindowMode) {
            // Below API 35, or outside multi-window mode, only the cutout padding is applied.
            systemStatusBarHeight.height
          } else {
            0
          }

        // Status bar height is combined with the top padding added by cutoutDecorator
        setPadding(0, cutoutDecorator.getTopPaddingFromCutout() + statusBarHeight, 0, 0)

        // The header bar's top margin is updated only when its params are
        // ConstraintLayout.LayoutParams; its other margins are kept.
        headerBar.layoutParams.apply {
          if (this is ConstraintLayout.LayoutParams) {
            val roundedCornersVerticalPadding = systemStatusBarHeight.roundedCornersOffset
            setMargins(leftMargin, roundedCornersVerticalPadding, rightMargin, bottomMargin)
          }
        }
      }
    }
  }

  @SuppressLint("DrawAllocation")
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)

    // Compute screen edge areas that might be reserved for system gesture areas.
    val gestureAreas = when {
      // Example: left and right insets of 48 with l=0 and r=1080 give full-height rectangles
      // spanning x 0–48 and x 1032–1080.
      windowInsetLeft != 0 && windowInsetRight != 0 -> when {
        changed || exclusionRects == null -> listOf(
          Rect(l, t, l + windowInsetLeft, b),
          Rect(r - windowInsetRight, t, r, b)
        )

        else -> exclusionRects!!
      }

      else -> emptyList()
    }

    // The system gesture exclusion API exists only from Android Q, so older versions skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ViewCompat.setSystemGestureExclusionRects(this, gestureAreas)
    }

    overlaysViewModel.setHeaderBarRect(headerBar.boundsInWindow())
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Bumping the counter makes the collector reapply padding and margin after a resize.
    insetsChanges.update { it + 1 }
    // The new size must reach overlayPositioning before isSmallScreen is read on the next line.
    overlayPositioning.onWindowSizeChanged(Point(w, h))
    overlaysViewModel.screenIsSmall(overlayPositioning.isSmallScreen())
  }
}
