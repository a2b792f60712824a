/*
 * Renders a stateless offer screen: a fixed-width column with a title, two description paragraphs,
 * monthly and yearly subscription buttons priced from the view model state, two small-print lines
 * and a row of two dismiss buttons, with a close button layered over it. The composable keeps no
 * state of its own and only reads three price strings from the state. Every click is turned into a
 * ReengagementViewModel.UIEvent and handed to the uiEvent callback, so whoever supplies that
 * callback decides what each choice does. A preview function feeds it sample state and a callback
 * that does nothing.
 */
package com.dalvavel.concepts.analytics.reengagement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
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
import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.common.compose.composeStoreColors
import com.dalvavel.concepts.compose.MonthlyButton
import com.dalvavel.concepts.compose.YearlyButton
import com.dalvavel.concepts.view.extensions.StoreColors

@Composable
fun ReengagementEndedComposable(
    state: ReengagementViewModel.State,
    colors: StoreColors,
    uiEvent: (ReengagementViewModel.UIEvent) -> Unit
) {

    // The Box sizes itself to its largest child, here the 600dp column; children declared later
    // are drawn on top of earlier ones, and TopStart is where any child without its own alignment
    // is placed.
    Box(contentAlignment = Alignment.TopStart) {
        // spacedBy(20.dp) puts a fixed 20dp gap between every pair of children, so the vertical
        // distances below come from this gap plus each child's own padding.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background)),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The 30dp start and end insets, used by every child, leave 600 - 30 - 30 = 540dp for
            // content, and the 60dp top padding is the only space above the title.
            Text(
                text = stringResource(id = R.string.reengagement_ended_dialog_title),
                modifier = Modifier
                    .padding(start = 30.dp, top = 60.dp, end = 30.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = Color(colors.foreground),
                    fontSize = 32.sp,
                    fontWeight = FontWeight(700),
                    lineHeight = 38.sp
                )
            )
            Text(
                text = stringResource(id = R.string.reengagement_ended_dialog_description1),
                modifier = Modifier
                    .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                )
            )
            Text(
                text = stringResource(id = R.string.reengagement_ended_dialog_description2),
                modifier = Modifier
                    .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                )
            )

            // Both buttons get the shared colors as a positional argument after the onClick
            // argument; onClick only emits an event and never reads or changes state itself.
            MonthlyButton(
                onClick = { uiEvent(ReengagementViewModel.UIEvent.MonthlySub) },
                colors,
                priceText = state.monthlyPriceString,
                background = colors.secondary,
                textColor = colors.foreground,
                modifier = Modifier
                    .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp)
            )

            // subText shows state.yearlyDealString, so the yearly button carries a second line
            // that the monthly button does not have.
            YearlyButton(
                onClick = { uiEvent(ReengagementViewModel.UIEvent.YearlySub) },
                colors,
                priceText = state.yearlyPriceString,
                subText = state.yearlyDealString,
                modifier = Modifier
                    .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp)
            )
            // Unlike the description texts, the small-print texts have no fillMaxWidth, so each
            // one is only as wide as its text, capped at the 540dp inner width.
            Text(
                text = stringResource(id = R.string.reengagement_ended_dialog_smallprint1),
                modifier = Modifier.padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 12.sp
                )
            )
            Text(
                text = stringResource(id = R.string.reengagement_ended_dialog_smallprint2),
                modifier = Modifier.padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 12.sp
                )
            )

            // The gap above this row is the column's 20dp spacing plus this 10dp top padding, 30dp
            // in all, which matches the 30dp bottom padding that closes the column.
            Row(
                modifier = Modifier
                    .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // Each button reports its own event, EndedMoreOptions or EndedSkip, through the
                // same uiEvent callback; the two are 16dp apart and centred as a pair.
                DismissButton(
                    colors = colors,
                    title = R.string.reengagement_ended_button_title_more,
                    action = { uiEvent(ReengagementViewModel.UIEvent.EndedMoreOptions) }
                )

                DismissButton(
                    colors = colors,
                    title = R.string.reengagement_ended_button_title_skip,
                    action = { uiEvent(ReengagementViewModel.UIEvent.EndedSkip) }
                )
            }
        }

        // Declared after the column, so it is drawn above it; with no modifier of its own it sits
        // at the Box's top-start corner.
        CloseButton(uiEvent, colors)
    }
}

@Composable
@Preview
fun ReengagementEndedPreview() {
    // Only the three price strings are read by the screen; lightTheme, discountNotApplicable,
    // nextOfferDateString and daysOverdue are set only to build the State.
    val uiState = ReengagementViewModel.State(
        lightTheme = true,
        discountNotApplicable = false,
        monthlyPriceString = "$4.99 / month",
        yearlyPriceString = "$29.99 / year",
        yearlyDealString = "12 months at $2.49 / mo - Save 50%",
        nextOfferDateString = "Not used",
        daysOverdue = 100
    )

    ReengagementEndedComposable(
        state = uiState,
        colors = composeStoreColors(true),
        uiEvent = {}
    )
}
