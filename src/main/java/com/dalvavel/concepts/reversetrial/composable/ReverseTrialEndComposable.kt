/*
 * Shows the end-of-reverse-trial screen, choosing between two layouts by the sub-screen held in
 * the view model state. Neither layout keeps state of its own: every tap becomes a callback that
 * sends a ReverseTrialEndViewModel.UIEvent or a MiniStoreEvent back to the caller, so the view
 * model decides what follows and which sub-screen comes next. The preview builds a real view model
 * and a string loader with a fixed price so the screen can render without store data.
 */
package com.dalvavel.concepts.reversetrial.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.IdePreviews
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
import kotlinx.coroutines.flow.flowOf

@Composable
fun ReverseTrialEndComposable(
    state: ReverseTrialEndViewModel.State,
    onEvent: (ReverseTrialEndViewModel.UIEvent) -> Unit,
    onMiniStoreEvent: (MiniStoreEvent) -> Unit,
    colors: AppColors,
    formatText: (DynamicText) -> String,
    showAskUs: Boolean = true,
) {
    // The sub-screen alone picks the layout, so switching it in the state replaces the whole
    // screen content.
    when (state.subScreen) {
        ReverseTrialEndViewModel.SubScreen.Normal -> {
            // Clipping comes before fillMaxSize, so the trial-ended content is cut to 16dp rounded
            // corners across the full area.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.0.dp))
                    .fillMaxSize(),
            ) {
                // These lambdas are positional, so their order must match the parameter order of
                // TrialEndedComposable; swapping two would send the wrong event for a button.
                TrialEndedComposable(
                    false,
                    colors,
                    formatText,
                    { onEvent(ReverseTrialEndViewModel.UIEvent.SubMonthlyTapped) },
                    { onEvent(ReverseTrialEndViewModel.UIEvent.SubYearlyTapped) },
                    { onEvent(ReverseTrialEndViewModel.UIEvent.NoThanksTapped) },
                    { onEvent(ReverseTrialEndViewModel.UIEvent.MoreOptionsTapped) },
                    { onEvent(ReverseTrialEndViewModel.UIEvent.TermsOfServiceTapped) },
                    { onEvent(ReverseTrialEndViewModel.UIEvent.PrivacyPolicyTapped) },
                    { onEvent(ReverseTrialEndViewModel.UIEvent.CloseButtonTapped) },
                )
            }
        }
        ReverseTrialEndViewModel.SubScreen.SubscriptionThanks -> {
            // Shown after a purchase, this layout sends help and pro-features taps to
            // onMiniStoreEvent and all other taps to onEvent.
            StoreSubscriptionPurchased(
                colors,
                { if (showAskUs) onMiniStoreEvent(MiniStoreEvent.AskUsAnything) },
                { onMiniStoreEvent(MiniStoreEvent.OpenLearnMoreProFeatures) },
                { onEvent(ReverseTrialEndViewModel.UIEvent.ManageSubscriptionsTapped) },
                { onEvent(ReverseTrialEndViewModel.UIEvent.StartSketchingTapped) },
                { onEvent(ReverseTrialEndViewModel.UIEvent.CloseButtonTapped) },
            )
        }
    }
}

@IdePreviews
@Composable
fun ReverseTrialEndPreview() {
    val appInfo = LocalResources.current

    // Every price reads "1.99" whatever the value, so the preview text never depends on live store
    // prices.
    fun fixedPreviewPrice(value: DynamicPriceValue): String = "1.99"

    val dynamicStoreText = StoreStringLoader(appInfo, R.string.store_name_play, flowOf(null), ::fixedPreviewPrice)
    val modelMutable = ReverseTrialEndViewModel(StoreSubscriptionSource.Play)

    // The state starts on SubscriptionThanks, so the preview shows the purchased layout rather
    // than the trial-ended one.
    ReverseTrialEndComposable(
        state = ReverseTrialEndViewModel.State(
            InterstitialViewModel.Slot.OpenDrawing,
            ReverseTrialEndViewModel.SubScreen.SubscriptionThanks,
            false,
        ),
        onEvent = modelMutable::uiEvent,
        onMiniStoreEvent = modelMutable::miniStoreEvent,
        colors = appColorsDark(),
        formatText = dynamicStoreText::loadString,
    )
}
