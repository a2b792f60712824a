/*
 * Shows the screen for a shared pack that is not available: a heading, a warning banner, a title
 * with three bullet points, and a row of two buttons, stacked top to bottom in a scrollable
 * column. Every color comes from the passed OverlayColors. Neither button changes anything here;
 * each wraps a fixed AcceptShareViewModel.UIEvent and passes it to the uiEvent callback, which
 * handles the retry or cancel. The preview renders the screen at a fixed width with a callback
 * that ignores events.
 */
package com.dalvavel.concepts.sharing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalvavel.concepts.common.compose.WarningBanner
import com.dalvavel.concepts.common.compose.composeOverlayColors
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.sharing.R
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.view.extensions.OverlayColors

/**
 * The caller's modifier comes first in the column's chain, so the width, height, background and
 * scroll settings added below follow whatever the caller supplies.
 */
@Composable
internal fun AcceptShareObjectPackDoesNotExist(
    colors: OverlayColors,
    uiEvent: (AcceptShareViewModel.UIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Vertical scrolling lets the text and buttons still be reached when the content is taller
    // than the space the column gets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(colors.background))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacing before the heading uses the full content padding, while the gaps between the
        // later blocks use the smaller padding.
        Spacer(modifier = Modifier.height(Sizes.contentPadding))
        Heading(R.string.accept_share_pack_not_available_heading, colors)
        Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
        WarningBanner(
            text = stringResource(id = R.string.accept_share_pack_not_available_banner_text),
            backgroundColor = colors.secondary,
            textColor = colors.foreground,
        )
        Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
        TitleText(R.string.accept_share_pack_not_available_title, colors)
        // The three detail strings are shown as bullets in the order listed here.
        BulletPoints(
            listOf(
                stringResource(id = R.string.accept_share_pack_not_available_details_1),
                stringResource(id = R.string.accept_share_pack_not_available_details_2),
                stringResource(id = R.string.accept_share_pack_not_available_details_3),
            ),
            colors,
        )
        // The padding applies on all sides, which separates the buttons from the bullet list above
        // and from the column's edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Try again uses colors.buy behind white text, so it stands out from the cancel
            // button, which uses the same secondary background as the warning banner.
            ConceptsButton(
                { uiEvent(AcceptShareViewModel.UIEvent.AcceptShareUnavailableTryAgain) },
                R.string.accept_share_pack_not_available_try_again,
                colors.buy,
                colors.white,
                true,
            )
            Spacer(modifier = Modifier.width(Sizes.contentPaddingSmall))
            // Sends AcceptShareUnavailableCancel. The event is built on each click, so the
            // composable keeps no state of its own.
            ConceptsButton(
                { uiEvent(AcceptShareViewModel.UIEvent.AcceptShareUnavailableCancel) },
                R.string.accept_share_pack_not_available_cancel,
                colors.secondary,
                colors.foreground,
                true,
            )
        }
    }
}

@Preview
@Composable
internal fun PreviewObjectPackAcceptShareDoesNotExist() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val colors = composeOverlayColors()
        // A width of 375 dp gives the preview a phone-sized column.
        Box(
            modifier = Modifier.width(375.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The empty lambda discards both button events, so clicks in the preview do nothing.
            AcceptShareObjectPackDoesNotExist(colors, uiEvent = {})
        }
    }
}
