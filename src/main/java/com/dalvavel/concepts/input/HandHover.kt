/*
 * Hover listener that gives whatever view it is attached to the system hand pointer icon.
 */
package com.dalvavel.concepts.input

import android.content.Context
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.View

internal class HandHover(context: Context) : View.OnHoverListener {
    private val handIcon: PointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND)
    override fun onHover(v: View?, event: MotionEvent?): Boolean {
        v?.pointerIcon = handIcon
        // Returning false leaves the hover event unconsumed, so the view's own hover handling
        // still runs.
        return false
    }
}
