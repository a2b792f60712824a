/*
 * Text view that exposes its ascending sort flag as a drawable state, so selectors can style it.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dalvavel.concepts.gallery.R

class SortingOptionTextView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    var sortAsc: Boolean? = null
        set(value) {
            // Refreshing only on a real change avoids redundant drawable rebuilds; null and false
            // both leave the ascending state off.
            if (field != value) {
                field = value
                refreshDrawableState() /* Called every time the sort value changes */
            }
        }
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the merged ascending state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (sortAsc == true) {
            View.mergeDrawableStates(drawableState, STATE_SORT_DIRECTION)
        }
        return drawableState
    }

    companion object {
        private val STATE_SORT_DIRECTION = intArrayOf(R.attr.direction_ascending)
    }
}
