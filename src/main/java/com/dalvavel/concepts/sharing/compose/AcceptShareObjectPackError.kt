/*
 * Renders a vertically scrollable error screen shown when a shared object pack cannot be accepted.
 * It stacks a fixed heading, a warning banner, a title, an optional description and bullet list,
 * and a row of buttons. All visible text comes from string resource ids chosen by the caller. The
 * user's choice goes back only through onUIEvent as an AcceptShareViewModel.UIEvent. Cancel is
 * always offered, and Try again only when showTryAgain is true. The preview shows one filled-in
 * case in dark colors at a 375 dp phone width.
 */
package com.dalvavel.concepts.sharing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.TopSpacer
import com.dalvavel.concepts.compose.WarningBanner
import com.dalvavel.concepts.sharing.R
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The defaulted modifier comes before the required parameters, so callers pass bannerStringRes,
 * titleStringRes and showTryAgain by name. detailsMessage and detailsStringRes are independent:
 * either, both or neither may be given, and when both are set the description comes above the
 * bullets.
 */
@Composable
fun AcceptShareObjectPackError(
    themeColors: AppColors,
    onUIEvent: (AcceptShareViewModel.UIEvent) -> Unit,
    modifier: Modifier = Modifier,
    bannerStringRes: Int,
    titleStringRes: Int,
    showTryAgain: Boolean,
    detailsStringRes: List<Int>? = null,
    detailsMessage: Int? = null,
) {
    // The scroll state is created with remember, so the scroll position survives recomposition.
    // The column fills the screen and scrolls only when its content is taller than the screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color(themeColors.background))
            .verticalScroll(rememberScrollState())
    ) {
        val padding = Sizes.contentPadding
        Sizes.TopSpacer(Modifier)
        // Unlike the other texts, the heading resource is fixed here and does not come from a
        // parameter.
        Heading(R.string.accept_share_pack_not_available_heading, themeColors)
        Spacer(modifier = Modifier.height(padding))
        WarningBanner(
            text = stringResource(id = bannerStringRes),
            textColor = themeColors.foreground,
            backgroundColor = themeColors.secondary,
        )
        Spacer(modifier = Modifier.height(padding))
        TitleText(stringRes = titleStringRes, themeColors)
        // Each resource id is resolved with stringResource during composition, so the text follows
        // the current configuration. A null id skips the description entirely.
        detailsMessage?.let { DescriptionText(stringResource(it), themeColors) }
        // A null list skips the bullets, but an empty non-null list still calls BulletPoints with
        // an empty list.
        detailsStringRes?.let { resources ->
            val resString = resources.map { stringResource(it) }
            BulletPoints(details = resString, themeColors)
        }
        // The gap above the buttons is twice the large content padding.
        Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge * 2))
        Row(modifier = Modifier.fillMaxWidth().padding(Sizes.contentPaddingLarge)) {
            // When showTryAgain is false, only Cancel is placed in the row and no separating
            // spacer is added. When it is true, both buttons get useFillWidth = true, with a
            // spacer of the normal content padding between them.
            if (showTryAgain) {
                ConceptsButton(
                    onClick = { onUIEvent(AcceptShareViewModel.UIEvent.AcceptShareUnavailableTryAgain) },
                    text = R.string.accept_share_pack_not_available_try_again,
                    backgroundColor = themeColors.buy,
                    textColor = themeColors.white,
                    useFillWidth = true,
                    fontSize = 16.sp,
                )
                Spacer(modifier = Modifier.width(padding))
            }
            ConceptsButton(
                onClick = { onUIEvent(AcceptShareViewModel.UIEvent.AcceptShareUnavailableCancel) },
                text = R.string.accept_share_pack_not_available_cancel,
                backgroundColor = themeColors.secondary,
                textColor = themeColors.foreground,
                useFillWidth = true,
                fontSize = 16.sp,
            )
        }
    }
}

@Preview
@Composable
fun PreviewObjectPackAcceptShareError() {
    // The fixed 375 dp Box gives the preview a typical phone width. detailsMessage is left unset,
    // so only the bullet list path is shown.
    Row {
        val themeColors = appColorsDark()
        Box(modifier = Modifier.width(375.dp)) {
            AcceptShareObjectPackError(
                themeColors = themeColors,
                onUIEvent = {},
                bannerStringRes = R.string.accept_share_pack_not_available_banner_text,
                titleStringRes = R.string.accept_share_pack_not_available_title,
                showTryAgain = true,
                detailsStringRes = listOf(
                    R.string.accept_share_pack_not_available_details_1,
                    R.string.accept_share_pack_not_available_details_2,
                    R.string.accept_share_pack_not_available_details_3,
                )
            )
        }
    }
}
