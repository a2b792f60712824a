/*
 * Holds an empty list of onboarding screens and exposes it through screens(); createAdapter passes
 * that same list, the activity and the view model into a new WhatsNewAdapter.
 */
package com.dalvavel.concepts.help

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class WhatsNewGuideScreens : GuideScreens {
    private val screens: List<OnboardingScreen> = emptyList()

    override fun screens(): List<OnboardingScreen> = screens

    override fun createAdapter(
        activity: FragmentActivity,
        viewModel: OnboardingViewModel
    ): RecyclerView.Adapter<out RecyclerView.ViewHolder> =
        WhatsNewAdapter(
            activity,
            screens(),
            viewModel
        )
}
