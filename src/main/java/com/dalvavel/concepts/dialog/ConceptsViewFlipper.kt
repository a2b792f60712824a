package com.dalvavel.concepts.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper

/**
 * Modified version of [ViewFlipper] that computes its height to match the child that it has selected.
 *
 * Child views are created lazily through an [Adapter] the first time an index is displayed,
 * and updated through the adapter when that index is displayed again.
 */
class ConceptsViewFlipper<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /**
     * Must be set before setDisplayedChild(), or the lateinit access throws.
     */
    private lateinit var adapter: Adapter<T>
    private val lookupMap: MutableMap<Int, Int> = mutableMapOf() // index -> actual child index

    interface Adapter<T : Any> {
        val viewCount: Int
        fun getViewAt(context: Context, index: Int): View
        fun getTag(position: Int): T
        fun updateViewAt(view: ViewGroup, index: Int)
        fun getPageTitle(position: Int): String
    }

    fun setAdapter(adapter: Adapter<T>) {
        this.adapter = adapter
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /* Eagerly compute width here */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        /* Set view height to match selected child view, avoid unused space */
        if (childCount > 0) {
            val child = getChildAt(displayedChild)
            setMeasuredDimension(measuredWidth, child.measuredHeight)
        }
    }

    /**
     * whichChild is an adapter index, not a child index. Example: showing 2 and then 0 puts index
     * 2 at child 0 and index 0 at child 1.
     */
    override fun setDisplayedChild(whichChild: Int) {
        if (lookupMap.containsKey(whichChild)) {
            val viewIndex = lookupMap[whichChild]!!
            // Views from getViewAt must be ViewGroups, or this cast fails when an index is shown
            // again.
            val viewToShow = getChildAt(viewIndex) as ViewGroup
            adapter.updateViewAt(viewToShow, whichChild)
        } else {
            val viewToShow = adapter.getViewAt(context, whichChild)
            // Width fills the flipper and height wraps the content, so onMeasure can take the
            // child's own height.
            addView(viewToShow, FrameLayout.LayoutParams(-1, -2))
            lookupMap[whichChild] = childCount - 1
        }

        super.setDisplayedChild(lookupMap[whichChild]!!)
        // Forces onMeasure to run again, so the height follows the newly shown child.
        requestLayout()
    }
}
