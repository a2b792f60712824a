/*
 * Shows onboarding screens in a RecyclerView, inflating each screen's layout once into a templated
 * holder's panel and calling skip on the view model when a clicked view is tagged
 * OnboardingEvent.Skip.
 */
package com.dalvavel.concepts.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.R

class WhatsNewAdapter(
    private val activity: FragmentActivity,
    private val screens: List<OnboardingScreen>,
    private val viewModel: OnboardingViewModel
) :
    RecyclerView.Adapter<OnboardingScreenViewHolder>(), View.OnClickListener {

    /**
     * One view type per position, so a holder is only reused at the same position, whose panel
     * already holds that screen.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = screens.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingScreenViewHolder =
        LayoutInflater.from(activity).inflate(
            R.layout.onboarding_screen_template,
            parent,
            false
        )
            .let {
                OnboardingScreenViewHolder(it as ViewGroup)
            }

    override fun onBindViewHolder(holder: OnboardingScreenViewHolder, position: Int) {
        // Skips inflation for a recycled holder whose panel already holds its screen.
        if (holder.panelView.childCount == 0) {
            LayoutInflater.from(activity)
                .inflate(
                    screens[position].layoutResId,
                    holder.panelView,
                    true
                )
                .also {
                    // With attachToRoot true, inflate returns the panel itself, so the screen's
                    // root is fetched as child 0.
                    holder.panelView.getChildAt(0).setOnClickListener(this)
                }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.tag) {
                is OnboardingEvent -> {
                    when (it.tag) {
                        OnboardingEvent.Skip -> viewModel.skip()
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }
}
