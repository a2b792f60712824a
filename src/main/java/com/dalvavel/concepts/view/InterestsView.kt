/*
 * Tile showing one interest's image and title over a clipped background. Selecting it shows a
 * tick, and the highlight foreground uses either a light or a dark drawable.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.InterestsViewBinding
import com.dalvavel.concepts.view.extensions.visible

class InterestsView(context: Context) : FrameLayout(context) {

    private val binding = InterestsViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = context.getDrawable(R.drawable.interest_view_background)
        clipToOutline = true
    }

    fun setImage(drawableResId: Int) {
        binding.image.setImageResource(drawableResId)
    }

    fun setText(textResId: Int) {
        binding.title.setText(textResId)
    }

    /**
     * Each call replaces the whole foreground drawable, dropping whichever one was set before.
     */
    fun setLightHighlight(light: Boolean) {
        foreground = context.getDrawable(
            if (light) R.drawable.interest_view_foreground_light
            else R.drawable.interest_view_foreground_dark)
    }

    /**
     * super runs first so the selected and drawable state are updated before the tick follows
     * them.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.tick.visible(selected)
    }
}
