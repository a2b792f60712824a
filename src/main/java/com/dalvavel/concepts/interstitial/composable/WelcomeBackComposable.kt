/*
 * Renders a welcome-back interstitial: a padded card holding a banner image, a title and details
 * text taken from the given WelcomeBackType, and a start button, with a close button layered over
 * it. The banner is chosen by whether the background color is light. Both click callbacks are
 * passed straight through to the buttons. A preview shows the three types side by side with the
 * dark palette.
 */
package com.dalvavel.concepts.interstitial.composable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.IdePreviews
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The type supplies the string resource ids for the title and details. AppColors supplies the
 * background, button (buy) and close-button (foreground) colors.
 */
@Composable
internal fun WelcomeBackComposable(
    type: WelcomeBackType,
    appColors: AppColors,
    onStartClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // The card Column and the CloseButton are both children of this Box, and the CloseButton comes
    // later, so it is drawn above the card.
    Box(
        modifier = Modifier.padding(PaddingValues(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The width is capped at 600dp for wide screens. The background is applied before
        // verticalScroll, so it fills the Column's visible bounds while the content scrolls inside
        // them when it is taller than the space available.
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .background(color = Color(appColors.background), shape = RectangleShape)
                .verticalScroll(rememberScrollState())
                .animateContentSize(),
            horizontalAlignment = CenterHorizontally
        ) {
            // FillBounds stretches the banner to the full card width and may distort its aspect
            // ratio. Its height follows the measured image.
            Image(
                painter = painterResource(
                    id = when (appColors.background.lightColor()) {
                        true -> R.drawable.thankyou_banner_light
                        false -> R.drawable.thankyou_banner_dark
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .animateContentSize(),
                contentScale = ContentScale.FillBounds
            )
            // Padding is applied to the sides and bottom only, so the title sits directly under
            // the banner.
            Column(
                modifier = Modifier
                    .padding(
                        start = Sizes.contentPaddingLarge,
                        end = Sizes.contentPaddingLarge,
                        bottom = Sizes.contentPaddingLarge
                    ),
                horizontalAlignment = CenterHorizontally
            ) {
                CTATitleText(text = stringResource(type.title), colors = appColors)
                Spacer(modifier = Modifier.height(5.dp))
                DetailsText(text = stringResource(type.details), colors = appColors)

                Spacer(modifier = Modifier.height(15.dp))

                // The label is passed as a resource id, not a resolved string. The text is white
                // on every palette.
                ConceptsButton(
                    onClick = { onStartClicked() },
                    text = R.string.thankyou_start_sketching,
                    backgroundColor = appColors.buy,
                    textColor = Color.White.toArgb()
                )
            }
        }

        // Tinted with the foreground color so it stays visible against the card background.
        CloseButton(
            onClick = { onCloseClicked() },
            color = appColors.foreground
        )
    }
}

/**
 * Shows the Normal, Teams and Education variants in one Row using the dark colors and no-op
 * callbacks.
 */
@Composable
@IdePreviews
fun PreviewWelcomeBackComposable() {
    Row {
        WelcomeBackComposable(
            type = WelcomeBackType.Normal,
            appColors = appColorsDark(),
            onStartClicked = {},
            onCloseClicked = {}
        )

        WelcomeBackComposable(
            type = WelcomeBackType.Teams,
            appColors = appColorsDark(),
            onStartClicked = {},
            onCloseClicked = {}
        )

        WelcomeBackComposable(
            type = WelcomeBackType.Education,
            appColors = appColorsDark(),
            onStartClicked = {},
            onCloseClicked = {}
        )
    }
}
