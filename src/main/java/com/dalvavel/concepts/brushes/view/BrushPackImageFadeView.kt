/*
 * Shows a fade drawable as the view's background and sets its gradient level from the horizontal
 * scroll of an attached RecyclerView. The caller hands the list to recyclerView(). Each scroll
 * adds its dx to a running total, which becomes a level measured in view widths before the view
 * redraws.
 */
package com.dalvavel.concepts.brushes.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalvavel.concepts.brushes.drawable.BrushPackImageFadeDrawable

class BrushPackImageFadeView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val fadeDrawable = BrushPackImageFadeDrawable(context)

    init {
        background = fadeDrawable
    }

    fun recyclerView(recyclerView: RecyclerView) {
        // Removing the listener first stops repeated calls on one list from registering it twice,
        // which would double each dx.
        recyclerView.removeOnScrollListener(listener)
        recyclerView.addOnScrollListener(listener)
    }

    private val listener = object : RecyclerView.OnScrollListener() {

        private var totalScroll: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScroll += dx
            if (width == 0) return
            // For example, 540 px scrolled in a 1080 px wide view gives a level of 0.5; the
            // zero-width check above skips this division before layout.
            updateFade(totalScroll.toFloat() / width)
        }

        private fun updateFade(fadeAmount: Float) {
            fadeDrawable.setGradientLevel(fadeAmount)
            invalidate()
        }
    }
}
