/*
 * FrameLayout for the last what's-new content, whose start button is tagged OnboardingEvent.Skip
 * and takes any click listener set on this view.
 */
package com.dalvavel.concepts.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.databinding.WhatsNewLastScreenContentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WhatsNewScreenLastScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = WhatsNewLastScreenContentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.startButton.tag = OnboardingEvent.Skip
    }

    /**
     * Does not call super, so taps on the frame outside the button reach no listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.startButton.setOnClickListener(listener)
    }
}
