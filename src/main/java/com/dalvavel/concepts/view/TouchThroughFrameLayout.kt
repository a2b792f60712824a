/*
 * Watches for a down touch that misses the first child; that touch fires the dismiss listener and
 * is intercepted, while touches on the child follow normal dispatch.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.view.extensions.withinView

/**
 * A container which passes touch events through to its underlying views
 */
open class TouchThroughFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    /**
     * Passed to withinView on every down event so one Rect is reused rather than allocated per
     * touch.
     */
    private val interceptRect = Rect()

    var dismissListener: (() -> Unit)? = null

    private val showView: View?
        get() = if (childCount == 0) null else getChildAt(0)

    fun dismiss() {
        dismissListener?.invoke()
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val v = showView
            val wasTouched = v != null && event.withinView(v, interceptRect)
            if (!wasTouched) dismiss()
            // A missed touch returns true, so this layout takes the rest of that gesture from its
            // children; a hit defers to FrameLayout's usual decision.
            return !wasTouched || super.onInterceptTouchEvent(event)
        } else {
            return super.onInterceptTouchEvent(event)
        }
    }
}
