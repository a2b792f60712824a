/*
 * A horizontal toggle with a wheel icon and a bar icon separated by a thin divider, created
 * hidden. setSelectedTool marks the matching icon selected, the two intersect methods hit-test a
 * target rect against each icon, and show slides the whole view vertically with a spring
 * interpolator.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalvavel.concepts.animator.SpringInterpolator
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.animator.ShowOnStartHideOnEndAnimatorListener
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.extensions.intersectsRect
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.rect

class ToolModeToggleView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val wheelView: ImageView
    private val barView: ImageView
    /**
     * A scratch Rect filled by rect() in both hit tests, so each result reflects only that call.
     */
    private val rect = Rect()

    init {
        background = context.getDrawable(R.drawable.tool_type_toggle_background)
        orientation = HORIZONTAL
        wheelView = ImageView(context)
        barView = ImageView(context)
        val imageViewSize = resources.getDimensionPixelSize(R.dimen.tool_type_toggle_views)
        addView(wheelView, LayoutParams(imageViewSize, imageViewSize))
        val divider = View(context).apply {
            setBackgroundColor(context.getColor(R.color.tool_type_toggle_divider))
        }
        addView(divider, LayoutParams(resources.getDimensionPixelSize(R.dimen.tool_type_toggle_divider), LayoutParams.MATCH_PARENT))
        addView(barView, LayoutParams(imageViewSize, imageViewSize))
        wheelView.setImageDrawable(context.getDrawable(R.drawable.tool_type_toggle_wheel))
        wheelView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        barView.setImageDrawable(context.getDrawable(R.drawable.tool_type_toggle_bar))
        barView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Stays hidden until show(true) is called.
        hidden(true)
    }

    fun wheelThumbIntersects(targetRect: Rect): Boolean = wheelView.rect(rect).intersectsRect(targetRect)

    fun barThumbIntersects(targetRect: Rect): Boolean = barView.rect(rect).intersectsRect(targetRect)

    /**
     * A ToolMode other than these two leaves both icons unselected.
     */
    fun setSelectedTool(toolMode: LayoutData.ToolMode) {
        wheelView.isSelected = toolMode == LayoutData.ToolMode.ToolWheel
        barView.isSelected = toolMode == LayoutData.ToolMode.ToolBar
    }

    /**
     * The offscreen offset -(height + top) pushes the view past the parent's top edge, e.g. height
     * 48 and top 16 give -64. Showing jumps to -64 and animates to 0; hiding starts at 0 and
     * animates to -64. Cancelling first stops an earlier animation from competing with this one.
     */
    fun show(visible: Boolean) {
        val end = if (visible) 0f else -(height + top).toFloat()
        translationY = if (visible) -(height + top).toFloat() else 0f
        animate().cancel()
        animate().setListener(ShowOnStartHideOnEndAnimatorListener(this, visible))
            .setInterpolator(SpringInterpolator())
            .translationY(end)
            .start()
    }
}
