package com.dalvavel.concepts.controls.slice

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvavel.concepts.controls.PuckView
import com.dalvavel.concepts.controls.R
import timber.log.Timber

/**
 * A view for the slice puck.
 */
class SlicePuckView(context: Context) : FrameLayout(context) {
    /**
     * Fills the frame and centres itself; a red border sets it apart from the nudge puck.
     */
    private val puckView = PuckView(context).also {
        addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        it.setBorderColor(context.getColor(R.color.red))
    }

    /**
     * Sets the position of the slice puck. The center of the puck view is the actual position.
     */
    fun setPosition(x: Int, y: Int) {
        // The scroll is negated because scrollTo moves content opposite to the offset, e.g. height
        // 80 and y 40 gives scrollY 0, so the centre stays at 40.
        Timber.d("setPosition $x x $y")
        // The center of the puck view is the actual position.
        scrollTo(-(x - width / 2), -(y - height / 2))
    }

    /**
     * Sets the radius of the slice puck, though it won't be smaller than the minimum radius.
     */
    fun setRadius(radius: Float) {
        // PuckView skips redraws when the radius is unchanged.
        puckView.setRadius(radius)
    }
}
