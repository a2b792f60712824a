/*
 * Draws the survey screen shown after a reengagement has ended: a title and description, one
 * selectable row per Feedback entry, a one-line comment field, send and skip buttons, and a back
 * control drawn over the top-left corner. The screen keeps no state of its own. The checked
 * option, the comment text and the completed flag all come from ReengagementViewModel.State. Every
 * tap or keystroke is passed to uiEvents as a UIEvent, so nothing changes on screen until the view
 * model sends back a new State. Colors come only from the StoreColors passed in.
 */
package com.dalvavel.concepts.analytics.reengagement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.common.compose.composeStoreColors
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * Stateless entry point that recomposes from each new State. The outer Box stacks the survey
 * column and the back control at TopStart, so the back row overlays the column. The title's 60dp
 * top padding leaves room below that row, which starts 30dp down.
 */
@Composable
fun ReengagementEndedSurvey(
    state: ReengagementViewModel.State,
    colors: StoreColors,
    uiEvents: (ReengagementViewModel.UIEvent) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    )
    {
        // Fixed 600dp width with height following content. The background color is applied to this
        // column only, not to the outer Box.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background))
        ) {
            Text(
                text = stringResource(R.string.reengagement_ended_survey_title),
                style = TextStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight(700),
                    color = Color(colors.foreground),
                    lineHeight = 38.sp,
                ),
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp, top = 60.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            Text(
                text = stringResource(R.string.reengagement_ended_survey_description),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = Color(colors.subdued)
                ),
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp, top = 0.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                modifier = Modifier
            ) {
                // Options appear in the enum's declaration order. isSelected is true for at most
                // one entry because it compares each entry with the single
                // state.surveyOptionChecked value. If that value matches no entry, every option
                // shows the unchecked icon and none is expanded.
                ReengagementViewModel.Feedback.entries.forEach { option ->
                    val isSelected = state.surveyOptionChecked == option
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The tap only reports the option. The checked icon switches
                                    // only after the view model stores it in surveyOptionChecked
                                    // and recomposition runs.
                                    uiEvents(ReengagementViewModel.UIEvent.SurveyOptionToggled(option))
                                }
                                .wrapContentHeight()
                        ) {
                            // With a null contentDescription, accessibility services read only the
                            // option's title text for this row.
                            Icon(
                                painter = painterResource(
                                    if (isSelected) {
                                        R.drawable.ic_survey_option_checked
                                    }else{
                                        R.drawable.ic_survey_option_unchecked
                                    }
                                ),
                                contentDescription = null,
                                tint = Color(colors.foreground),
                                modifier = Modifier.padding(start = 30.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                            )
                            Text(
                                text = stringResource(option.titleResId),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    color = Color(colors.subdued)
                                ),
                                modifier = Modifier
                                    .padding(start = 6.dp)
                                    .wrapContentHeight()
                            )
                        }

                        // The description row is composed only under the selected option. For
                        // example, with the preview's DontNeedTheFeatures state, only that entry
                        // shows its description row.
                        if (isSelected) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, top = 16.dp, end = 30.dp)
                                    .wrapContentHeight()
                                    .clickable {
                                        // The row is clickable for every option, but an event is
                                        // sent only when the option has a descLinkResId. Options
                                        // without a link ignore the tap.
                                        if (option.descLinkResId != null) {
                                            uiEvents(ReengagementViewModel.UIEvent.SurveyOptionLinkClicked(option))
                                        }
                                    }
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_ask_us_anything),
                                    contentDescription = null,
                                    tint = Color(colors.foreground),
                                    modifier = Modifier.padding(start = 30.dp, end = 4.dp, top = 0.dp, bottom = 0.dp),
                                )
                                // The text is tinted with the buy color exactly when descLinkResId
                                // is non-null, which are the same options whose row sends
                                // SurveyOptionLinkClicked. Other options use the subdued color.
                                Text(
                                    text = stringResource(option.descResId),
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        color = if (option.descLinkResId == null)
                                        {
                                            Color(colors.subdued)
                                        }else{
                                            Color(colors.buy)
                                        }
                                    ),
                                    modifier = Modifier
                                        .padding(start = 6.dp)
                                        .wrapContentHeight()
                                )
                            }
                        }
                    }
                }
            }
            // Built from the foreground color and used only as the text field's cursor brush.
            val brush = SolidColor(Color(colors.foreground))
            // The border and background use the same 4dp rounded shape, so the fill stays inside
            // the outlined corners.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 50.dp, end = 30.dp, top = 0.dp, bottom = 0.dp)
                    .border(1.dp, Color(colors.offer), RoundedCornerShape(4.dp))
                    .background(Color(colors.secondary), RoundedCornerShape(4.dp))
            ) {
                // This is a controlled field: it displays state.surveyComments and reports each
                // edit as SurveyFeedbackChanged. If the view model does not write the new text
                // back into surveyComments, typed characters disappear on the next recomposition.
                // maxLines = 1 keeps the input on a single line. No keyboard action handler is
                // given, so pressing Done sends no UIEvent.
                BasicTextField(
                    value = state.surveyComments,
                    onValueChange = {
                        uiEvents(ReengagementViewModel.UIEvent.SurveyFeedbackChanged(it))
                    },
                    textStyle = TextStyle(
                        color = Color(colors.foreground),
                        fontSize = 14.sp
                    ),
                    maxLines = 1,
                    cursorBrush = brush,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .wrapContentHeight(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    decorationBox = { innerTextField ->
                        // Hint shown while the comment field is empty
                        if (state.surveyComments.isEmpty()) {
                            Text(
                                text = stringResource(R.string.reengagement_ended_survey_comment_hint),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                color = Color(colors.subdued)
                            )
                        }
                        innerTextField()
                    },
                )
            }
            // Send and skip sit 10dp apart. state.completed is passed through to SubmitButton as
            // its third argument, and sending dispatches SubmitSurvey.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 30.dp, end = 0.dp, top = 0.dp, bottom = 20.dp)
            ) { SubmitButton(
                    colors,
                    R.string.reengagement_ended_survey_send_feedback,
                    state.completed,
                    onClick = { uiEvents(ReengagementViewModel.UIEvent.SubmitSurvey) })

                // Skipping dispatches SurveySkip. Unlike the send button, this one receives no
                // value from state.
                DismissButton(
                    colors,
                    R.string.reengagement_ended_survey_skip_feedback,
                    onClick = { uiEvents(ReengagementViewModel.UIEvent.SurveySkip) })
            }
        }
        // Composed after the column, so it is drawn on top of it and receives taps in the top-left
        // area it covers.
        BackButton(uiEvents, colors)
    }
}

/**
 * A back control made of a small arrow icon at a fixed 7x11dp and a label. Tapping anywhere in the
 * padded row dispatches SurveyBack to the same uiEvents callback the survey uses.
 */
@Composable
private fun BackButton(
    uiEvents: (ReengagementViewModel.UIEvent) -> Unit,
    colors: StoreColors
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(start = 30.dp, end = 30.dp, top = 30.dp, bottom = 0.dp)
            .clickable { uiEvents(ReengagementViewModel.UIEvent.SurveyBack) }
            .wrapContentHeight()
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_survey_back),
            contentDescription = null,
            tint = Color(colors.foreground),
            modifier = Modifier
                .width(7.dp)
                .height(11.dp),
        )
        Text(
            text = stringResource(R.string.reengagement_ended_survey_back),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                color = Color(colors.subdued)
            ),
            modifier = Modifier
                .padding(start = 8.dp)
                .wrapContentHeight()
        )
    }
}

/**
 * A design-time preview with fixed State values and a no-op event callback, so taps and typing in
 * the preview change nothing. The last positional State argument is a Feedback entry. The preview
 * state holds an empty comment string, so the hint text is visible.
 */
@Preview("Main page")
@Composable
fun ReengagementEndedSurveyPreview() {
    val state = ReengagementViewModel.State(
        false,
        true,
        "$4.99 / month",
        "$29.99 / year",
        "12 months at $2.49 / mo - Save 50%",
        "Not Used",
        100,
        ReengagementViewModel.Feedback.DontNeedTheFeatures
    )
    // Builds the StoreColors passed to the survey by calling composeStoreColors with true.
    val colors = composeStoreColors(true)
    ReengagementEndedSurvey(state = state, colors = colors, uiEvents = { })
}
