/*
 * Builds a dialog-style overlay whose close button and embedded Compose content are driven by an
 * injected AcceptShareViewModel. Construction inflates the layout, styles and tints it for the
 * dark or light palette, then hosts a ComposeView that collects the view model's state and color
 * flows and sends UI events back to it. Each tint also reports the new background color to the
 * view model.
 */
package com.dalvavel.concepts.sharing.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.sharing.compose.AcceptShareComposable
import com.dalvavel.concepts.sharing.databinding.AcceptShareOverlayContentBinding
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.backgroundConsumesTouches
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.styleDialogOverlay
import com.dalvavel.concepts.view.tintOverlay
import dagger.hilt.android.AndroidEntryPoint


@AndroidEntryPoint
class AcceptShareOverlayView(context: Context, isDark: Boolean) :
        Hilt_AcceptShareOverlayView(context), Tintable {
    /**
     * Inflated with attachToParent set to true, so the layout's children go straight into this
     * view.
     */
    private val binding: AcceptShareOverlayContentBinding =
        AcceptShareOverlayContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs before composeView is created, and tintContent reads viewModel and colorStates, so both
     * must already be injected when this block runs.
     */
    init {
        styleDialogOverlay()
        tintContent(colorStates.overlayBackgroundColor(isDark), colorStates.overlayForegroundColor(isDark))

        backgroundConsumesTouches()
    }

    lateinit var viewModel: AcceptShareViewModel

    lateinit var colorStates: ColorStates

    private val composeView = ComposeView(context)

    init {
        binding.closeBtn.setOnClickListener { viewModel.closed() }


        composeView.apply {
            // Disposes the composition when the view leaves the window, which stops its flow
            // collection.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                val viewStateFlow = viewModel.state.collectAsState()
                val state = viewStateFlow.value

                val viewColorsFlow = viewModel.colorsFlow.collectAsState()
                val viewColors = viewColorsFlow.value

                // The local copy gives remember a stable key, so the event callback is rebuilt
                // only when the view model instance changes.
                val viewModel = viewModel
                val onEvent = remember(viewModel) { viewModel::uiEvent }
                AcceptShareComposable(state, viewColors, onEvent)
            }
        }.also {
            binding.acceptShareContainer.addView(it, LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                // Places the wrap-content Compose view in the container's top-end corner.
                gravity = Gravity.TOP or Gravity.END
            })
        }
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        tintOverlay(context, backgroundColor, foregroundColor, this, binding.closeBtn, null, colorStates, emptyList())
        viewModel.backgroundColorChanged(backgroundColor)
    }
}
