package com.dalvavel.concepts.controls.nudge

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvavel.concepts.controls.PuckView
import com.dalvavel.concepts.controls.R
import timber.log.Timber

/**
 * A view for the nudge puck.
 */
class NudgePuckView(context: Context) : FrameLayout(context) {
    /**
     * The puck fills this frame, so its centre is the frame's centre.
     */
    private val puckView = PuckView(context).also {
        addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        it.setBorderColor(context.getColor(R.color.black))
    }

    /**
     * Sets the position of the nudge puck. The center of the puck view is the actual position.
     */
    fun setPosition(x: Int, y: Int) {
        // The offset is negated because scrollTo moves content the other way, e.g. width 100 and x
        // 300 gives scrollX -250, so the centre lands at 300.
        Timber.d("setPosition $x x $y")
        // The center of the puck view is the actual position.
        scrollTo(-(x - width / 2), -(y - height / 2))
    }

    /**
     * PuckView enforces the minimum radius.
     */
    fun setRadius(radius: Float) {
        puckView.setRadius(radius)
    }
}
