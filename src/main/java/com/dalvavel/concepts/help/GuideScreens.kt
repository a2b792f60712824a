package com.dalvavel.concepts.help

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** A set of guide pages and the pager adapter that shows them. */
interface GuideScreens {
    fun screens(): List<OnboardingScreen>

    fun createAdapter(
        activity: FragmentActivity,
        viewModel: OnboardingViewModel
    ): RecyclerView.Adapter<out RecyclerView.ViewHolder>
}
