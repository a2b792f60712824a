/*
 * A frame layout that, once armed by show, calls a dismiss listener when a touch starts outside a
 * chosen host view. show stores the listener and host and enables the container. hide disarms it
 * only for the same host, so a late hide from an earlier host cannot cancel a newer show. While
 * disabled, no touch is intercepted.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.view.extensions.withinView

class TapToDismissContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var dismissListener: (() -> Unit)? = null
    private var activeView: View? = null
    private val interceptRect = Rect()

    init {
        // Starts disarmed, so nothing is intercepted before the first show.
        isEnabled = false
    }

    fun dismiss() {
        dismissListener?.invoke()
    }

    fun hide(host: View) {
        when (activeView) {
            host -> {
                isEnabled = false
                activeView = null
            }
            else -> { }
        }
    }

    override fun onDetachedFromWindow() {
        // With the listener cleared on detach, dismiss does nothing until show sets a new one.
        dismissListener = null
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        if (isEnabled && activeView != null) {
            when {
                ev != null && ev.action == MotionEvent.ACTION_DOWN -> {
                    // Only ACTION_DOWN is tested; a down outside activeView calls the listener and
                    // returns true, taking the gesture from the children.
                    val within = ev.withinView(activeView!!, interceptRect)
                    if (!within) {
                        dismiss()
                    }
                    !within || super.onInterceptTouchEvent(ev)
                }
                else -> super.onInterceptTouchEvent(ev)
            }
        } else {
            false
        }

    fun show(host: View, dismissListener: () -> Unit) {
        this.dismissListener = dismissListener
        activeView = host
        isEnabled = true
    }
}
