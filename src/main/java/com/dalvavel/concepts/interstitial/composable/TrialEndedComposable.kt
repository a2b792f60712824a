/*
 * Builds the screen shown when a trial has ended: a fixed-width scrolling column holds a banner, a
 * title, two description texts and the mini store subscription block, with a close button overlaid
 * in the top-end corner. All state and actions belong to the caller. The only local state is the
 * remembered scroll position. The purchase and telemetry callbacks pass straight through to
 * MiniStoreSubscriptionContent, and the close callback goes to CloseButton. A preview renders the
 * screen with dark colours and no-op callbacks.
 */
package com.dalvavel.concepts.interstitial.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.interstitial.composable.MiniStoreSubscriptionContent
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
fun TrialEndedComposable(
    isEssentials: Boolean,
    colors: AppColors,
    dynamicTextToString: (DynamicText) -> String,
    sendPurchaseCanceledIntent: () -> Unit,
    sendPurchaseSuccessIntent: () -> Unit,
    sendTelemetryActionIntent: () -> Unit,
    sendPurchaseClickedIntent: () -> Unit,
    sendSubscriptionScreenLoadedIntent: () -> Unit,
    sendSubscribeClickedIntent: () -> Unit,
    sendCloseClickedIntent: () -> Unit,
) {
    // The close button is drawn over the scrolling content
    Box(contentAlignment = Alignment.TopEnd) {
        // The width is fixed at 600 dp whatever the screen size. verticalScroll lets the content
        // grow taller than the screen, and rememberScrollState keeps the offset across
        // recompositions.
        Column(
            modifier = Modifier
                .width(600.dp)
                .fillMaxHeight()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One shared modifier gives every text block and the store content the same horizontal
            // inset, so their edges line up.
            val textPadding = Modifier
                .padding(
                    start = Sizes.contentPaddingLarge,
                    end = Sizes.contentPaddingLarge
                )
            // The banner variant follows the background brightness: a light background picks the
            // light banner. A null contentDescription marks the image as decorative for
            // accessibility.
            Image(
                painter = painterResource(
                    id = if (lightColor(colors.background)) {
                        R.drawable.reengagement_banner_light
                    } else {
                        R.drawable.reengagement_banner_dark
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 25.dp)
                    .width(300.dp)
                    .fillMaxHeight()
                    .aspectRatio(1.5f),
            )
            Spacer(modifier = Modifier.size(Sizes.contentPaddingLarge))
            CTATitleText(
                stringResource(id = R.string.reengagement_ended_dialog_title),
                colors,
                textPadding,
                28.sp,
            )
            Spacer(modifier = Modifier.size(Sizes.contentPadding))
            // isEssentials changes only this first description; all other text is the same for
            // both cases.
            DetailsText(
                stringResource(
                    id = if (isEssentials) {
                        R.string.reengagement_ended_dialog_description1_essentials
                    } else {
                        R.string.reengagement_ended_dialog_description1
                    }
                ),
                colors,
                textPadding,
            )
            Spacer(modifier = Modifier.size(Sizes.contentPadding))
            DetailsText(
                stringResource(R.string.reengagement_ended_dialog_description2),
                colors,
                textPadding,
            )
            Spacer(modifier = Modifier.size(Sizes.contentPadding))
            // Arguments are positional, so the callbacks must keep this exact order to reach the
            // matching parameters. The leading null and textPadding are passed through unchanged.
            MiniStoreSubscriptionContent(
                null,
                colors,
                dynamicTextToString,
                sendPurchaseCanceledIntent,
                sendPurchaseSuccessIntent,
                sendTelemetryActionIntent,
                sendPurchaseClickedIntent,
                sendSubscriptionScreenLoadedIntent,
                sendSubscribeClickedIntent,
                textPadding
            )
        }
        // Because it is declared after the Column, it sits on top and receives taps in its corner.
        // The foreground colour keeps it visible against the background.
        CloseButton(
            colors.foreground,
            onClick = sendCloseClickedIntent,
        )
    }
}

/**
 * PreviewLightDark renders both system themes, but the colours are always appColorsDark. The
 * banner choice therefore follows that palette's background, not the preview theme.
 */
@PreviewLightDark
@Composable
fun TrialEndedComposablePreview() {
    val colors = appColorsDark()
    TrialEndedComposable(
        isEssentials = false,
        colors = colors,
        dynamicTextToString = { it.toString() },
        sendPurchaseCanceledIntent = { },
        sendPurchaseSuccessIntent = { },
        sendTelemetryActionIntent = { },
        sendPurchaseClickedIntent = { },
        sendSubscriptionScreenLoadedIntent = { },
        sendSubscribeClickedIntent = { },
        sendCloseClickedIntent = { },
    )
}
