package com.dalvavel.concepts.input

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.View

/**
 * Attach this listener to the View or Window in which to see the system cursor icon as if it's a hand.
 * Use [lastHoverPosition] to find the last point at which the hand appeared.
 */
class HandHoverWithLastPointListener(private val context: Context) : View.OnHoverListener {
    private val lastHoverPosition = Point()

    /**
     * Returns the live Point, not a copy; its value changes on later hovers.
     */
    fun lastHoverPosition(): Point = lastHoverPosition

    override fun onHover(v: View?, event: MotionEvent?): Boolean {
        v?.apply {
            pointerIcon = PointerIcon.getSystemIcon(this@HandHoverWithLastPointListener.context, PointerIcon.TYPE_HAND)
            event?.apply {
                lastHoverPosition.set(x.toInt(), y.toInt())
            }
        }
        // Returning false leaves the event unconsumed so other hover handling still runs.
        return false
    }
}
