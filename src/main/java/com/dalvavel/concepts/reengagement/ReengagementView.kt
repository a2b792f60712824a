/*
 * Hosts a Compose screen inside a classic view and shows the reengagement screen that matches the
 * view model's current state. Every tap or text change on a screen is sent back to the view model
 * as a UI event. The view model then emits a new state, and the screen changes. Colors are
 * resolved once at construction and passed to every screen. Attaching to a window reports the
 * screen as shown, and detaching reports it as closed.
 */
package com.dalvavel.concepts.reengagement

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.newsletter.NewsletterComposable
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.compose.StoreSubscriptionPurchased
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.styleOverlay
import kotlinx.coroutines.flow.flowOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * productPrice is only used by the ended screen, where it formats a dynamic price into display
 * text.
 */
class ReengagementView(
    context: Context,
    darkMode: Boolean,
    private val productPrice: (DynamicPriceValue) -> String,
    private var viewModel: ReengagementViewModel,
    states: ColorStates,
) : FrameLayout(context) {

    private val composeView: ComposeView

    init {
        // Created in init rather than at the declaration, so it exists before setContent and
        // addView use it.
        composeView = ComposeView(context)
        // Background and overlay styling go on this frame, not on the ComposeView, so they wrap
        // whatever screen is shown.
        setBackgroundResource(R.drawable.rounded_clip_overlay)
        styleOverlay()
        composeView.apply {
            // Disposes the composition when the view leaves the window, the same moment closed()
            // is reported below.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        }
        val colors =
            states.appColors(darkMode)
        composeView.setContent {
            renderContent(colors)
        }
        // Fills the frame's width, but its height follows the current screen's content.
        addView(composeView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and attached again reports shown more
        // than once.
        viewModel.shown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.closed()
    }

    @Composable
    private fun renderContent(
        appColors: AppColors,
    ) {
        // Recomposes on each emission, and the when below picks one screen per state.
        val stateFlow by viewModel.stateFlow.collectAsState()
        when (val state = stateFlow) {
            // A null state shows an empty centered box until the view model emits a real state.
            null -> Box(contentAlignment = Alignment.Center) {
            }
            is ReengagementViewModel.State.StartedState -> ReengagementStartComposable(
                state,
                appColors,
                { viewModel.uiEvent(it) },
            )
            is ReengagementViewModel.State.EndedState -> {
                // The loader is rebuilt on each recomposition of this branch. It gets the Play
                // store name resource, a flow holding only null, and the price formatter, and only
                // its loadString reference is passed on.
                ReengagementEndedComposable(
                    state,
                    appColors,
                    { viewModel.uiEvent(it) },
                    StoreStringLoader(
                        resources,
                        com.dalvavel.concepts.store.R.string.store_name_play,
                        flowOf(null),
                        productPrice
                    )::loadString
                )
            }
            is ReengagementViewModel.State.Extension -> ReengagementExtensionComposable(
                appColors,
                {
                    viewModel.uiEvent(it)
                }
            )
            is ReengagementViewModel.State.Thanks -> {
                // The five callbacks map to fixed events in order: ask, learn features, manage
                // subscriptions, start sketching and close.
                StoreSubscriptionPurchased(
                    appColors,
                    {
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.AskUsAnything)
                    },
                    {
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.LearnProFeaturesTapped)
                    },
                    {
                        // Reads the current state when tapped, not the one captured at composition
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.ManageSubscriptionsTapped(
                            (stateFlow as ReengagementViewModel.State.Thanks).nativeStore))
                    },
                    {
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.StartSketchingTapped)
                    },
                    {
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.Close)
                    }
                )
            }
            is ReengagementViewModel.State.Survey -> ReengagementEndedSurvey(state, appColors, { viewModel.uiEvent(it) })
            is ReengagementViewModel.State.Newsletter -> {
                // Email changes and submit both pass the typed address, while skip and privacy
                // policy send fixed events.
                NewsletterComposable(
                    state.emailEditable,
                    state.emailAddress,
                    state.validEmailAddress,
                    true,
                    appColors,
                    { emailAddress ->
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.EmailAddressChanged(emailAddress))
                    },
                    { emailAddress ->
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.ExtensionNewsletterSubmitTapped(
                            emailAddress))
                    },
                    {
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.ExtensionNewsletterSkipTapped)
                    },
                    {
                        viewModel.uiEvent(ReengagementViewModel.UIEvent.PrivacyPolicyTapped)
                    })
            }
        }
    }
}
