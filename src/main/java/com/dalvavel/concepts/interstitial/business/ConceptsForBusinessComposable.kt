/*
 * Draws a fixed-width card with a title row and close button, a message, and two centred action
 * buttons, all coloured from the given appColors. It keeps no state of its own. Every user choice
 * goes out through the actioner callback as one of three
 * InterstitialViewModel.ConceptsForBusinessAction values: Dismissed, CreateATeamChosen or
 * SendToColleagueChosen. The caller decides what each action leads to.
 */
package com.dalvavel.concepts.interstitial.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsLight
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The actioner callback only runs from click handlers, never during composition, so recomposing
 * the card with the same inputs fires no actions.
 */
@Composable
internal fun ConceptsForBusinessComposable(
    appColors: AppColors,
    actioner: (action: InterstitialViewModel.ConceptsForBusinessAction) -> Unit
) {
    val dimens = Sizes
    // The width stays at 400dp on every screen size, and the height follows the content. Because
    // width comes before background in the chain, the rounded secondary-coloured background covers
    // the full 400dp box.
    val modifier = Modifier
        .width(400.dp)
        .wrapContentHeight()
        .background(
            color = Color(appColors.secondary),
            shape = RoundedCornerShape(16.dp)
        )

    // Stacks the title row, then the message, then the button row, from top to bottom.
    Column(modifier = modifier) {
        // Title row with the close button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title only takes its own width, so SpaceBetween in the row pushes the close
            // button to the far end. The title has no bottom padding, so the gap below it comes
            // from the message's 5dp top padding.
            Text(
                text = stringResource(R.string.concepts_for_business_title),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        start = dimens.contentPadding,
                        top = dimens.contentPaddingSmall,
                        end = dimens.contentPadding
                    ),
                style = TextStyle(
                    color = Color(appColors.foreground),
                    fontSize = 24.sp,
                    fontWeight = FontWeight(700)
                )
            )

            // Tapping the close button reports Dismissed, which is the only way to dismiss from
            // inside this card.
            CloseButton(appColors.foreground) {
                actioner(InterstitialViewModel.ConceptsForBusinessAction.Dismissed)
            }
        }

        // Padding is applied before fillMaxWidth, so the text wraps within the card width minus
        // contentPadding on each side. The subdued colour sets it apart from the title.
        Text(
            text = stringResource(R.string.concepts_for_business_message),
            modifier = Modifier
                .padding(
                    start = dimens.contentPadding,
                    top = 5.dp,
                    end = dimens.contentPadding
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            style = TextStyle(
                color = Color(appColors.subdued),
                fontSize = 16.sp,
                fontWeight = FontWeight(400)
            )
        )

        // Action buttons
        Row(
            modifier = Modifier
                .padding(
                    dimens.contentPadding,
                    15.dp,
                    dimens.contentPadding,
                    dimens.contentPadding
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(dimens.contentPadding, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Passes the colours by position in ConceptsButton's parameter order. Both buttons
            // share a 16sp font and 12dp vertical padding, with contentPadding on each side, so
            // they match in height.
            ConceptsButton(
                { actioner(InterstitialViewModel.ConceptsForBusinessAction.CreateATeamChosen) },
                R.string.concepts_for_business_createateam,
                appColors.buy,
                appColors.white,
                fontSize = 16.sp,
                contentPadding = PaddingValues(dimens.contentPadding, 12.dp, dimens.contentPadding, 12.dp)
            )

            // Unlike the first button, this one passes an extra positional false. The two buttons
            // therefore differ in that argument as well as in their colours.
            ConceptsButton(
                { actioner(InterstitialViewModel.ConceptsForBusinessAction.SendToColleagueChosen) },
                R.string.concepts_for_business_sendtocolleague,
                appColors.foreground,
                appColors.background,
                false,
                fontSize = 16.sp,
                contentPadding = PaddingValues(dimens.contentPadding, 12.dp, dimens.contentPadding, 12.dp)
            )
        }
    }
}

/**
 * Uses the light palette and a no-op actioner, so buttons in the preview do nothing when tapped.
 */
@Preview(showBackground = true)
@Composable
internal fun ConceptsForBusinessComposablePreview() {
    ConceptsForBusinessComposable(
        appColors = appColorsLight(),
        actioner = { }
    )
}
