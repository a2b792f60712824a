/*
 * Builds a Jetpack Compose screen offering a re-engagement trial: a banner, a title, a
 * description, feature rows, a more/less toggle, explanatory paragraphs, two action buttons and a
 * close button. The screen keeps no state of its own. Everything it shows is read from the State
 * argument, and every tap is forwarded as a UIEvent through the uiEvents callback. Because of
 * that, tapping the toggle only changes the feature list once the caller supplies a new State with
 * moreInfoExpanded flipped. The private helpers MoreDetail, TitledParagraph and FeatureTitle
 * repeat the same text styles, with colours taken from StoreColors.
 */
package com.dalvavel.concepts.analytics.reengagement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.analytics.reengagement.ReengagementViewModel.Feature
import com.dalvavel.concepts.analytics.reengagement.ReengagementViewModel.UIEvent.ExpandCollapse
import com.dalvavel.concepts.analytics.reengagement.ReengagementViewModel.UIEvent.Start
import com.dalvavel.concepts.common.compose.composeStoreColors
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.view.extensions.StoreColors

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each colour in StoreColors is wrapped with Color(...) at the point of use, so the same
 * composable renders correctly for whichever colour set the caller passes.
 */
@Composable
fun ReengagementStartComposable(
    state: ReengagementViewModel.State,
    colors: StoreColors,
    uiEvents: (ReengagementViewModel.UIEvent) -> Unit
) {

    // CloseButton is emitted after the Column inside this Box, so it is drawn on top of the
    // content instead of taking part in the Column's layout.
    Box(contentAlignment = Alignment.TopStart) {
        // The width is fixed at 600dp and the height follows the content. The 20dp spacing applies
        // between the banner, title, description and inner column.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background)),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The banner variant follows the background: the light drawable when
            // background.lightColor() is true, otherwise the dark one. A null contentDescription
            // makes accessibility services treat it as decorative.
            Image(
                painter = painterResource(
                    if (colors.background.lightColor()) {
                        R.drawable.reengagement_banner_light
                    } else {
                        R.drawable.reengagement_banner_dark
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 25.dp)
                    .width(300.dp)
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight(),
            )

            Text(
                modifier = Modifier
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp, end = 30.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(id = R.string.reengagement_dialog_title),
                style = TextStyle(
                    fontSize = 32.sp,
                    lineHeight = 38.sp,
                    fontWeight = FontWeight(700),
                    color = Color(colors.foreground),
                )
            )

            // daysCount is substituted into the description's format placeholder, so the string
            // resource must contain a matching argument.
            Text(
                modifier = Modifier
                    .padding(start = 30.dp, top = 0.dp, bottom = 0.dp, end = 30.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(
                    id = R.string.reengagement_dialog_description,
                    state.daysCount
                ),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = Color(colors.subdued),
                )
            )

            // The 30dp horizontal padding lines this block up with the title and description above
            // it. Items inside sit only 6dp apart, and the helpers add their own padding on top of
            // that.
            Column(
                modifier = Modifier
                    .padding(
                        start = 30.dp,
                        top = 0.dp,
                        bottom = 0.dp,
                        end = 30.dp
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                TitledParagraph(
                    titleRes = R.string.reengagement_section_1_title,
                    body = stringResource(id = R.string.reengagement_section_1_description),
                    colors = colors
                )

                // The Every row is shown only when expanded and sits above Selection. With the two
                // rows below, the expanded list has 7 feature rows against 4 when collapsed.
                if (state.moreInfoExpanded) {
                    FeatureTitle(
                        iconRes = R.drawable.ic_every_feature,
                        titleRes = R.string.reengagement_feature_everyfeature_title,
                        subtitleResIds = state.subtitleResId(Feature.Every),
                        colors = colors,
                    )
                }

                // subtitleResId returns a list of string resource ids for the feature.
                // FeatureTitle renders one subdued line per id, and an empty list shows the title
                // row alone.
                FeatureTitle(
                    iconRes = R.drawable.ic_buttons_light_ui_btn_select,
                    titleRes = R.string.reengagement_feature_selection_title,
                    subtitleResIds = state.subtitleResId(Feature.Selection),
                    colors = colors,
                )

                FeatureTitle(
                    iconRes = R.drawable.ic_precision,
                    titleRes = R.string.reengagement_feature_precision_title,
                    subtitleResIds = state.subtitleResId(Feature.Precision),
                    colors = colors,
                )

                FeatureTitle(
                    iconRes = R.drawable.ic_all_brushes,
                    titleRes = R.string.reengagement_feature_brushpacks_title,
                    subtitleResIds = state.subtitleResId(Feature.BrushPacks),
                    colors = colors,
                )

                FeatureTitle(
                    iconRes = R.drawable.ic_objects,
                    titleRes = R.string.reengagement_feature_objectpacks_title,
                    subtitleResIds = state.subtitleResId(Feature.ObjectPacks),
                    colors = colors,
                )

                // ImportExport and FullExperience are appended after ObjectPacks only while
                // expanded, so collapsing hides rows both above and below the always-visible four.
                if (state.moreInfoExpanded) {
                    FeatureTitle(
                        iconRes = R.drawable.ic_importsexports,
                        titleRes = R.string.reengagement_feature_importexport_title,
                        subtitleResIds = state.subtitleResId(Feature.ImportExport),
                        colors = colors,
                    )

                    FeatureTitle(
                        iconRes = R.drawable.ic_full_experience,
                        titleRes = R.string.reengagement_feature_fullexperience_title,
                        subtitleResIds = state.subtitleResId(Feature.FullExperience),
                        colors = colors,
                    )
                }

                // The label and arrow reflect the current expanded flag. The click only sends
                // ExpandCollapse, leaving the caller to flip the flag.
                MoreDetail(
                    expanded = state.moreInfoExpanded,
                    colors = colors,
                    onClick = { uiEvents(ExpandCollapse) }
                )

                TitledParagraph(
                    titleRes = R.string.reengagement_section_2_title,
                    body = stringResource(id = R.string.reengagement_section_2_description),
                    colors = colors,
                )

                // trialEndDateString is inserted into the section 3 text as-is, so any formatting
                // or localisation must already be applied by whoever builds the State.
                TitledParagraph(
                    titleRes = R.string.reengagement_section_3_title,
                    body = stringResource(
                        id = R.string.reengagement_section_3_description,
                        state.trialEndDateString
                    ),
                    colors = colors,
                )
                // The two buttons sit 10dp apart, with 20dp of bottom padding closing the screen's
                // content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Start is always enabled here, so every tap sends the Start event.
                    SubmitButton(
                        colors = colors,
                        titleRes = R.string.reengagement_button_start,
                        enabled = true,
                        onClick = { uiEvents(Start) }
                    )

                    // DismissButton is reused for the Buy action and emits UIEvent.Buy, not a
                    // dismiss event.
                    DismissButton(
                        colors = colors,
                        titleRes = R.string.reengagement_button_buy,
                        onClick = { uiEvents(ReengagementViewModel.UIEvent.Buy) }
                    )
                }
            }
        }
        // CloseButton receives the whole uiEvents callback and chooses which event to send itself.
        CloseButton(uiEvents, colors)
    }
}

/**
 * A toggle row whose label and arrow switch together: "less details" with an up arrow when
 * expanded, "more details" with a down arrow when collapsed.
 */
@Composable
private fun MoreDetail(expanded: Boolean, colors: StoreColors, onClick: () -> Unit) {
    // clickable is applied to the whole Row, so both the label and the arrow trigger onClick. The
    // padding also enlarges the touch area.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 15.dp, bottom = 10.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(
                id = if (expanded) R.string.reengagement_less_details else R.string.reengagement_more_details
            ),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                color = Color(colors.subdued),
            )
        )

        Icon(
            painter = painterResource(
                id = if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            contentDescription = null,
            tint = Color(colors.subdued)
        )
    }
}

/**
 * Emits two Texts with no wrapping container, so they stack inside the caller's Column and pick up
 * its 6dp spacing. The body's 10dp bottom padding separates it from the next item.
 */
@Composable
private fun TitledParagraph(titleRes: Int, body: String, colors: StoreColors) {
    // The title is bold and in the foreground colour.
    Text(
        text = stringResource(id = titleRes),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            color = Color(colors.foreground),
        )
    )

    // The body uses regular weight in the subdued colour, matching the feature subtitles.
    Text(
        modifier = Modifier.padding(bottom = 10.dp),
        text = body,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            color = Color(colors.subdued),
        )
    )
}

/**
 * Shows an icon and title on one row, followed by zero or more subtitle lines indented to line up
 * with the title text.
 */
@Composable
private fun FeatureTitle(
    iconRes: Int,
    titleRes: Int,
    subtitleResIds: List<Int>,
    colors: StoreColors,
) {
    Column(
        modifier = Modifier
            .padding(start = 15.dp, top = 10.dp, bottom = 0.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The icon occupies 15dp plus 1dp of padding on each side, 17dp in total. Adding the
            // 10dp row spacing puts the title at 27dp, which is why the subtitles below start at
            // 27dp.
            Icon(
                modifier = Modifier
                    .padding(1.dp)
                    .width(15.dp)
                    .height(15.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Color(colors.foreground)
            )

            Text(
                text = stringResource(id = titleRes),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = Color(colors.foreground),
                )
            )
        }

        // Only the first subtitle (index 0) gets an extra 4dp on top of the Column's 5dp spacing,
        // giving 9dp below the title. Each later line keeps only the 5dp spacing.
        subtitleResIds.forEachIndexed { index, subtitleRes ->
            Text(
                modifier = Modifier.padding(
                    start = 27.dp,
                    end = 20.dp,
                    top = if (index == 0) 4.dp else 0.dp
                ),
                text = stringResource(id = subtitleRes),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = Color(colors.subdued),
                )
            )
        }
    }
}

/**
 * A design-time preview with no-op event handling, using the composeStoreColors(true) palette.
 */
@Preview
@Composable
fun ReengagementPreview() {
    // State is built positionally. The date string passes plusDays(Date(), 7) through a MEDIUM
    // date format, whose output depends on the default locale.
    ReengagementStartComposable(
        state = ReengagementViewModel.State(
            true,
            false,
            "",
            "",
            "",
            SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM)
                .format(plusDays(Date(), 7)),
            100
        ),
        colors = composeStoreColors(true),
        uiEvents = {}
    )
}
