/*
 * Shows the end-of-reverse-trial interstitial as a rounded overlay that hosts Compose content
 * inside the inflated interstitial layout. The injected view model's state flow drives
 * ReverseTrialEndComposable. Taps go back through viewModel::uiEvent and
 * viewModel::miniStoreEvent. Each attach to a window reports Shown for this view's slot.
 */
package com.dalvavel.concepts.reversetrial

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.databinding.InterstitialOverlayBinding
import com.dalvavel.concepts.reversetrial.composable.ReverseTrialEndComposable
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.view.extensions.ColorStates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import com.bugsnag.android.performance.compose.MeasuredComposable

@AndroidEntryPoint
class ReverseTrialEndView(
    context: Context,
    dark: Boolean,
    private val slot: InterstitialViewModel.Slot,
    addStoreName: (DynamicPriceValue) -> String,
    compact: Boolean,
) : Hilt_ReverseTrialEndView(context) {

    /**
     * Both injected fields are read inside init, so injection must finish before this initializer
     * runs.
     */
    @Inject lateinit var viewModel: ReverseTrialEndViewModel
    @Inject lateinit var colors: ColorStates
    private val binding = InterstitialOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(R.drawable.rounded_clip_overlay)
        // Disposing on detach also stops the state collection, which restarts when the view is
        // attached again.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        val appColors = colors.appColors(dark)
        // Built with the Play store name resource and the caller's addStoreName mapping; only its
        // loadString is handed to the composable.
        val storeStringLoader = StoreStringLoader(resources, com.dalvavel.concepts.store.R.string.store_name_play, flowOf(null), addStoreName)
        binding.composeView.setContent {
            // Because the initial value is non-null, the Normal sub screen for this slot renders
            // on the first frame, before the flow emits.
            val state by viewModel.stateFlow.collectAsState(
                initial = ReverseTrialEndViewModel.State(slot, ReverseTrialEndViewModel.SubScreen.Normal, false)
            )
            MeasuredComposable("ReverseTrialEndScreen") {
                state?.let { currentState ->
                    ReverseTrialEndComposable(
                        currentState,
                        viewModel::uiEvent,
                        viewModel::miniStoreEvent,
                        appColors,
                        storeStringLoader::loadString,
                        compact
                    )
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and reattached reports Shown again.
        viewModel.uiEvent(ReverseTrialEndViewModel.UIEvent.Shown(slot))
    }
}
