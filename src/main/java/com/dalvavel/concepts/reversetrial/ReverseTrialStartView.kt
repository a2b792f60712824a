/*
 * Shows the start-of-reverse-trial interstitial as a rounded overlay that hosts Compose content,
 * backed by an injected view model and a welcome video view. Each state from the view model's flow
 * selects either a welcome-back screen or the main start screen, and taps return as UIEvents.
 * Attaching reports Shown for the slot, and detaching shuts the video down.
 */
package com.dalvavel.concepts.reversetrial

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.interstitial.VideoComposable
import com.dalvavel.concepts.interstitial.VideoView
import com.dalvavel.concepts.interstitial.composable.WelcomeBackComposable
import com.dalvavel.concepts.interstitial.databinding.InterstitialOverlayBinding
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel.UIEvent
import com.dalvavel.concepts.reversetrial.composable.ReverseTrialStartComposable
import com.dalvavel.concepts.view.extensions.ColorStates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bugsnag.android.performance.compose.MeasuredComposable

@AndroidEntryPoint
class ReverseTrialStartView(
    context: Context,
    dark: Boolean,
    private val slot: InterstitialViewModel.Slot,
) : Hilt_ReverseTrialStartView(context) {

    @Inject lateinit var viewModel: ReverseTrialStartViewModel
    @Inject lateinit var colors: ColorStates
    private val binding = InterstitialOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created once with the view and reached from the composable through a lambda, so
     * recompositions reuse this same VideoView instead of creating a new one.
     */
    private val videoView = VideoView(context, R.raw.welcome_screen_2025_720p)

    init {
        setBackgroundResource(com.dalvavel.concepts.common.R.drawable.rounded_clip_overlay)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        val appColors = colors.appColors(dark)
        binding.composeView.setContent {
            // Starts as null, so nothing is drawn until the view model emits its first state.
            val state by viewModel.stateFlow.collectAsState(null)
            MeasuredComposable("ReverseTrialStartScreen") {
                state?.let { currentState ->
                    if (currentState.popUpState.welcomeBack != null) {
                        WelcomeBackComposable(
                            currentState.popUpState.welcomeBack,
                            appColors,
                            { viewModel.uiEvent(UIEvent.StartSketching) },
                            { viewModel.uiEvent(UIEvent.CloseButtonTapped) }
                        )
                    } else {
                        // The video is passed as composable content, so the start screen decides
                        // where it is placed.
                        ReverseTrialStartComposable(
                            currentState,
                            { VideoComposable(videoView, appColors.background) },
                            dark,
                            appColors,
                            viewModel::uiEvent
                        )
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sent on every attach, so reattaching reports Shown again.
        viewModel.uiEvent(UIEvent.Shown(slot))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the video whenever the view leaves the window, in step with the composition
        // disposal set in init.
        videoView.shutdown()
    }
}
