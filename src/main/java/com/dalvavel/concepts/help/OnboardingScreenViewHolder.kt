package com.dalvavel.concepts.help

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.databinding.OnboardingScreenTemplateBinding

/**
 * Holder of one page inflated from onboarding_screen_template; the page's own layout goes into
 * panelView.
 */
class OnboardingScreenViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
    val panelView: FrameLayout = OnboardingScreenTemplateBinding.bind(view).panel
}
