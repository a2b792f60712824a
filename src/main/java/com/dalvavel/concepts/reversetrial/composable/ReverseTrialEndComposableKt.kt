/*
 * Shows the end-of-trial screen as one of two views, picked by state.subScreen: the trial-ended
 * offer or the post-purchase thanks view. The composable keeps no state of its own. Each button
 * gets a small private handler that sends exactly one UIEvent or MiniStoreEvent to the matching
 * callback. The preview builds a string loader and a view model from fixed inputs and passes their
 * methods in as those callbacks.
 */
package com.dalvavel.concepts.reversetrial.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.composable.TrialEndedComposable
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.compose.StoreSubscriptionPurchased
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.emptyFlow

@Composable
fun ReverseTrialEndComposable(
    state: ReverseTrialEndViewModel.State,
    onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit,
    onMiniStoreEvent: (MiniStoreEvent) -> Unit,
    colors: AppColors,
    onDynamicText: (DynamicText) -> String,
) {
    // Each sub-screen gets its own branch, so when the caller sends a state with a different
    // subScreen, recomposition replaces the whole view.
    when (state.subScreen) {
        ReverseTrialEndViewModel.SubScreen.Normal -> {
            // Clip comes before fillMaxSize, so the 16 dp rounded corners cover the full-size box.
            Box(
                modifier = Modifier.clip(RoundedCornerShape(16.dp)).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The arguments are positional, so their order must follow TrialEndedComposable's
                // parameter order. Swapping two lambdas would make a button send another button's
                // event.
                TrialEndedComposable(
                    false,
                    colors,
                    onDynamicText,
                    { onSubMonthlyTapped(onEvent) },
                    { onSubYearlyTapped(onEvent) },
                    { onNoThanksTapped(onEvent) },
                    { onMoreOptionsTapped(onEvent) },
                    { onTermsOfServiceTapped(onEvent) },
                    { onPrivacyPolicyTapped(onEvent) },
                    { onCloseButtonTapped(onEvent) },
                )
            }
        }
        ReverseTrialEndViewModel.SubScreen.SubscriptionThanks -> {
            // Of these five callbacks, the first two go to the mini-store handler and the last
            // three go to the screen's UIEvent handler.
            StoreSubscriptionPurchased(
                colors,
                { onAskUsAnything(onMiniStoreEvent) },
                { onOpenLearnMoreProFeatures(onMiniStoreEvent) },
                { onManageSubscriptionsTapped(onEvent) },
                { onStartSketchingTapped(onEvent) },
                { onStoreCloseTapped(onEvent) },
            )
        }
    }
}

/**
 * The price value is ignored, so every dynamic price shown in the preview gets this same label.
 */
private fun fixedPriceLabel(@Suppress("UNUSED_PARAMETER") value: DynamicPriceValue): String = "1.99"

private fun onMoreOptionsTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.MoreOptionsTapped)

private fun onManageSubscriptionsTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.ManageSubscriptionsTapped)

/**
 * This sends the same CloseButtonTapped as onCloseButtonTapped, so closing from the thanks view
 * and from the offer look identical to the view model.
 */
private fun onStoreCloseTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.CloseButtonTapped)

private fun onNoThanksTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.NoThanksTapped)

private fun onPrivacyPolicyTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.PrivacyPolicyTapped)

private fun onTermsOfServiceTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.TermsOfServiceTapped)

private fun onSubYearlyTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.SubYearlyTapped)

private fun onSubMonthlyTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.SubMonthlyTapped)

private fun onStartSketchingTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.StartSketchingTapped)

private fun onOpenLearnMoreProFeatures(onEvent: (MiniStoreEvent) -> Unit) =
    onEvent(MiniStoreEvent.OpenLearnMoreProFeatures)

private fun onAskUsAnything(onEvent: (MiniStoreEvent) -> Unit) =
    onEvent(MiniStoreEvent.AskUsAnything)

private fun onCloseButtonTapped(onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit) =
    onEvent(ReverseTrialEndViewModel.UIEvent.CloseButtonTapped)

@Composable
fun ReverseTrialEndPreview() {
    // Resources are read from the composition, so this only works inside a composable call.
    val resources = LocalResources.current
    // With emptyFlow the loader receives no values from that flow, and prices are formatted only
    // through fixedPriceLabel.
    val stringLoader = StoreStringLoader(
        resources,
        R.string.store_name_play,
        emptyFlow(),
    ) { fixedPriceLabel(it) }
    val viewModel = ReverseTrialEndViewModel(StoreSubscriptionSource.Play)
    // The preview starts on SubscriptionThanks, so it renders the purchase thanks view rather than
    // the offer.
    val state =
        ReverseTrialEndViewModel.State(
            InterstitialViewModel.Slot.OpenDrawing,
            ReverseTrialEndViewModel.SubScreen.SubscriptionThanks,
            false,
        )
    // The state is a fixed local value and is not read from the view model, so forwarding events
    // to the view model never changes what the preview shows.
    ReverseTrialEndComposable(
        state = state,
        onEvent = { viewModel.uiEvent(it) },
        onMiniStoreEvent = { viewModel.miniStoreEvent(it) },
        colors = appColorsDark(),
        onDynamicText = { stringLoader.loadString(it) },
    )
}
