/*
 * Intercepts touches headed for child views and feeds them to a gesture detector, so the container
 * takes over when a rightward fling or a mostly horizontal scroll is reported through the callback
 * properties. The scrollingLeft and scrollingRight flags are set only in onScroll, lock one
 * direction for the rest of a gesture, and are cleared on up or cancel in onInterceptTouchEvent.
 */
package com.dalvavel.concepts.pdf.picker

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs

class GestureInterceptContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val gestureDetector = GestureDetectorCompat(
    context,
    object : GestureDetector.OnGestureListener {
      override fun onShowPress(e: MotionEvent) {}
      override fun onDown(e: MotionEvent): Boolean {
        onActionDown?.invoke()
        return false
      }

      override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
      ): Boolean {
        // Only rightward flings that are faster than 200 and more horizontal than vertical count:
        // velocityX 500 with velocityY -100 passes, but velocityX 150 does not; with no callback
        // set the fling is intercepted.
        if (velocityX > abs(velocityY) && velocityX > 200) {
          return onFlingRight?.invoke(e2) ?: true
        }
        return false
      }

      override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
      ): Boolean {
        // distanceX is the old x minus the new x, so a positive value means the finger moved left;
        // the horizontal move must be more than twice the vertical one (10 against 4 passes, 10
        // against 6 fails), and this check is skipped once a right scroll is under way.
        if (abs(distanceX) > abs(distanceY) * 2 || scrollingRight) {
          if (distanceX > 0 && !scrollingRight) {
            scrollingLeft = true
            return onScrollLeft?.invoke(e1, e2, distanceX, distanceY) ?: true
          } else if (!scrollingLeft && e2.x >= 0) {
            scrollingRight = true
            return onScrollRight?.invoke(e1, e2, distanceX, distanceY) ?: true
          }
        }
        return false
      }

      override fun onSingleTapUp(e: MotionEvent): Boolean = false

      override fun onLongPress(e: MotionEvent) {
      }
    }
  )

  var onActionDown: (() -> Unit)? = null
  var onScrollLeft: ((MotionEvent, MotionEvent, Float, Float) -> Boolean)? = null
  var onScrollRight: ((MotionEvent, MotionEvent, Float, Float) -> Boolean)? = null
  var onFlingRight: ((MotionEvent) -> Boolean)? = null
  var onActionUp: (() -> Unit)? = null
  var scrollingLeft = false
    private set
  var scrollingRight = false
    private set

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      // Flags reset on every up or cancel. After a right scroll the up is consumed and never
      // reaches the detector.
      MotionEvent.ACTION_CANCEL -> {
        scrollingLeft = false
        scrollingRight = false
      }
      MotionEvent.ACTION_UP -> when (scrollingRight) {
        true -> {
          onActionUp?.invoke()
          scrollingLeft = false
          scrollingRight = false
          return true
        }
        else -> {
          scrollingLeft = false
          scrollingRight = false
        }
      }
    }

    return gestureDetector.onTouchEvent(ev)
  }

}
