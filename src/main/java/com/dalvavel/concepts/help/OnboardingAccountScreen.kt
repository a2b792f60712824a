package com.dalvavel.concepts.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.databinding.OnboardingNewUserAccountContentBinding

/**
 * The onboarding page offering an account (root of onboarding_new_user_account). Its two buttons
 * are tagged, so the pager adapter's click handler knows which was tapped: sign in / up, or skip.
 */
class OnboardingAccountScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OnboardingNewUserAccountContentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.onboardingAccountSignInUp.tag = OnboardingEvent.SignIn
        binding.onboardingAccountSkip.tag = OnboardingEvent.Skip
    }

    /**
     * Forwarded to the two buttons, so a listener set on this page fires only from them.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.onboardingAccountSignInUp.setOnClickListener(listener)
        binding.onboardingAccountSkip.setOnClickListener(listener)
    }
}
