/*
 * A custom overlay view that shows a Compose newsletter signup form and gets its dependencies
 * through Hilt field injection. The view model's state flow drives the form, and each user action
 * goes back to the view model as a UI event, so the view keeps no form state of its own. Attaching
 * to and detaching from the window start and end a timed analytics event, and detaching also
 * reports the overlay as closed.
 */
package com.dalvavel.concepts.newsletter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.databinding.InterstitialOverlayBinding
import com.dalvavel.concepts.view.styleOverlay
import com.dalvavel.concepts.view.extensions.ColorStates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bugsnag.android.performance.compose.MeasuredComposable

@AndroidEntryPoint
class NewsletterSignupView(
    context: Context,
    private val lightMode: Boolean
) : Hilt_NewsletterSignupView(context) {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var termsPrivacyListener: TermsPrivacyListener

    @Inject
    lateinit var colors: ColorStates

    /**
     * The layout is inflated with attachToParent true, so it becomes a child of this view before
     * the init block runs.
     */
    private val binding: InterstitialOverlayBinding =
        InterstitialOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var viewModel: NewsletterSignUpViewModel

    init {
        setBackgroundResource(R.drawable.rounded_clip_overlay)
        styleOverlay()
        // The composition is disposed when the view leaves the window, so its lifetime follows
        // window attachment rather than a lifecycle owner.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        binding.composeView.setContent { composeScreen() }
    }

    @Composable
    private fun composeScreen() {
        // State(false) is the value shown until the flow emits for the first time.
        val state = viewModel.stateFlow.collectAsState(NewsletterSignUpViewModel.State(false))
        MeasuredComposable("ReverseTrialEndScreen") {
            composeNewsletterForm(state)
        }
    }

    @Composable
    private fun composeNewsletterForm(state: State<NewsletterSignUpViewModel.State>) {
        val s = state.value
        // The palette is chosen by the lightMode constructor flag.
        val appColors = colors.appColors(lightMode)
        NewsletterComposable(
            s.emailEditable, s.email, s.emailValid, false, appColors,
            ::emailChanged, ::signUpTapped, ::skipTapped, ::privacyPolicyTapped
        )
    }

    private fun privacyPolicyTapped() {
        viewModel.uiEvent(NewsletterSignUpViewModel.UIEvent.PrivacyPolicyTapped)
    }

    private fun emailChanged(email: String) {
        viewModel.uiEvent(NewsletterSignUpViewModel.UIEvent.NewsletterEmailChanged(email))
    }

    private fun signUpTapped(email: String) {
        viewModel.uiEvent(NewsletterSignUpViewModel.UIEvent.NewsletterSignUpTapped(email))
    }

    private fun skipTapped() {
        viewModel.uiEvent(NewsletterSignUpViewModel.UIEvent.NewsletterSkipTapped)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        analytics.logTimedEvent(AnalyticsEvent.SCREEN_EMAIL_SIGNUP)
    }

    /**
     * Each detach ends the timer and then sends Closed, so reattaching the same view starts timing
     * again and can report Closed a second time.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        analytics.endTimedEvent(AnalyticsEvent.SCREEN_EMAIL_SIGNUP)
        viewModel.uiEvent(NewsletterSignUpViewModel.UIEvent.Closed)
    }

}
