/*
 * Shows the reengagement "ended" screen by handing all drawing to TrialEndedComposable and turning
 * each of its callbacks into a ReengagementViewModel.UIEvent sent through onEvent. The shared
 * trial screen therefore never touches the view model. A preview renders it with dark colors, a
 * no-op event handler and a StoreStringLoader.
 */
package com.dalvavel.concepts.reengagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.interstitial.composable.TrialEndedComposable
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.flowOf

/**
 * Holds no state of its own. From state it reads only hasEssentials, every user action leaves
 * through onEvent, and every DynamicText is turned into a string by loadString.
 */
@Composable
internal fun ReengagementEndedComposable(
    state: ReengagementViewModel.State.EndedState,
    colors: AppColors,
    onEvent: (ReengagementViewModel.UIEvent) -> Unit,
    loadString: (DynamicText) -> String,
) {
    // Callbacks are matched to events by position, not by name. The purchase-canceled slot sends
    // MonthlySubTapped, purchase-success sends YearlySubTapped and telemetry sends
    // EndedSkipTapped. Changing an event here changes what the view model receives for that
    // control.
    TrialEndedComposable(
        isEssentials = state.hasEssentials,
        colors = colors,
        dynamicTextToString = loadString,
        sendPurchaseCanceledIntent = { onEvent(ReengagementViewModel.UIEvent.MonthlySubTapped) },
        sendPurchaseSuccessIntent = { onEvent(ReengagementViewModel.UIEvent.YearlySubTapped) },
        sendTelemetryActionIntent = { onEvent(ReengagementViewModel.UIEvent.EndedSkipTapped) },
        sendPurchaseClickedIntent = { onEvent(ReengagementViewModel.UIEvent.EndedMoreOptionsTapped) },
        sendSubscriptionScreenLoadedIntent = { onEvent(ReengagementViewModel.UIEvent.TermsTapped) },
        sendSubscribeClickedIntent = { onEvent(ReengagementViewModel.UIEvent.PrivacyPolicyTapped) },
        sendCloseClickedIntent = { onEvent(ReengagementViewModel.UIEvent.Close) }
    )
}

@Preview
@Composable
fun ReengagementEndedPreview() {
    ReengagementEndedComposable(
        state = ReengagementViewModel.State.EndedState(
            hasEssentials = false
        ),
        colors = appColorsDark(),
        onEvent = { },
        loadString = StoreStringLoader(
            LocalContext.current.resources,
            com.dalvavel.concepts.store.R.string.store_name_play,
            flowOf(null),
            { "1.99" }
        )::loadString,
    )
}
