/*
 * Sets the hovered view's pointer to the system hand icon on every hover event.
 */
package com.dalvavel.concepts.input

import android.content.Context
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.View

class HandHoverListener(private val context: Context) : View.OnHoverListener {
    override fun onHover(v: View?, event: MotionEvent?): Boolean {
        v?.pointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND)
        // Returning false leaves the event unconsumed, so the view's own hover handling still
        // runs.
        return false
    }
}
