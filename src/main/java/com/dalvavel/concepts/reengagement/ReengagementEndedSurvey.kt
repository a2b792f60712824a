/*
 * Renders a single-choice feedback survey: a title, a description, a list of options, a one-line
 * comment box and send and skip buttons, with a back control layered over the top. The screen
 * holds no state of its own. Everything it shows comes from the
 * `ReengagementViewModel.State.Survey` it is given, and every tap or edit is reported as a
 * `ReengagementViewModel.UIEvent` through `onEvent`. Nothing on screen changes until the caller
 * passes in a new `Survey`. `RadioStyleIcon` draws the option markers, and `BackButton` draws the
 * back control.
 */
package com.dalvavel.concepts.reengagement

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Tapping anywhere in the row sends `SurveyBackTapped`, and navigation is left to whoever handles
 * the event. Padding is applied before `clickable`, so the padded margin is not part of the touch
 * area. Only the icon and its label respond to taps.
 */
@Composable
private fun BackButton(onEvent: (ReengagementViewModel.UIEvent) -> Unit, colors: AppColors) {
    Row(
        modifier = Modifier
            .padding(
                start = Sizes.contentPaddingLarge,
                top = Sizes.contentPaddingLarge,
                end = Sizes.contentPaddingLarge
            )
            .clickable(onClick = { onEvent(ReengagementViewModel.UIEvent.SurveyBackTapped) })
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text label beside it already gives the
        // row its meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_survey_back),
            contentDescription = null,
            modifier = Modifier.width(7.dp).height(11.dp),
            tint = Color(colors.foreground)
        )
        Text(
            text = stringResource(id = com.dalvavel.concepts.interstitial.R.string.reengagement_ended_survey_back),
            modifier = Modifier
                .padding(start = Sizes.contentPaddingSmall)
                .wrapContentHeight(),
            style = TextStyle(
                color = Color(colors.subdued),
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        )
    }
}

/**
 * Draws the full survey from `survey` alone and passes every interaction out as an event. For
 * example, tapping an option sends `SurveyOptionToggled`, and that option only appears selected
 * once the caller supplies a `survey` whose `surveyOptionChecked` equals it.
 */
@Composable
fun ReengagementEndedSurvey(
    survey: ReengagementViewModel.State.Survey,
    colors: AppColors,
    onEvent: (ReengagementViewModel.UIEvent) -> Unit
) {
    // `Box` stacks its children, which lets `BackButton`, emitted after the `Column`, draw on top
    // of the scrolling content rather than below it.
    Box {
        // The width is fixed at 600dp whatever the screen size. `verticalScroll` lets content
        // taller than the available height scroll instead of being cut off.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Sizes.contentPadding, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The title gets a larger top padding than the other elements, and `28.sp` is passed
            // to `CTATitleText` as its last argument.
            CTATitleText(
                stringResource(id = com.dalvavel.concepts.interstitial.R.string.reengagement_ended_survey_title),
                colors,
                Modifier.padding(
                    start = Sizes.contentPaddingLarge,
                    top = Sizes.contentPaddingXXLarge,
                    end = Sizes.contentPaddingLarge
                ),
                28.sp
            )
            Text(
                text = stringResource(id = com.dalvavel.concepts.interstitial.R.string.reengagement_ended_survey_description),
                modifier = Modifier
                    .padding(
                        start = Sizes.contentPaddingLarge,
                        end = Sizes.contentPaddingLarge
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400)
                )
            )
            // This nested column repeats the outer column's spacing, so the gap between options
            // matches the gap between the outer sections.
            Column(
                verticalArrangement = Arrangement.spacedBy(Sizes.contentPadding, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Options appear in the declaration order of the `Feedback` enum. Comparing each
                // entry with the single `surveyOptionChecked` value means at most one entry is
                // checked. If that value matches no entry, none is checked.
                ReengagementViewModel.Feedback.entries.forEach { feedback ->
                    val checked = survey.surveyOptionChecked == feedback
                    // Each option's description is placed inside that option's own column, so an
                    // expanded description sits directly under its row and not after the whole
                    // list.
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        // The whole full-width row is the tap target, not just the marker. Every
                        // tap reports the tapped option, so the caller decides whether tapping an
                        // already checked option clears it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = { onEvent(ReengagementViewModel.UIEvent.SurveyOptionToggled(feedback)) })
                                .wrapContentHeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The marker gets the start padding, which lines its left edge up with
                            // the other content that is padded by `contentPaddingLarge`.
                            RadioStyleIcon(
                                modifier = Modifier.padding(start = Sizes.contentPaddingLarge),
                                colors = colors,
                                checked = checked
                            )
                            Text(
                                text = stringResource(id = feedback.titleResId),
                                modifier = Modifier
                                    .padding(start = Sizes.contentPaddingSmall)
                                    .wrapContentHeight(),
                                style = TextStyle(
                                    color = Color(colors.subdued),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400)
                                )
                            )
                        }
                        // A description is shown only under the checked option, so changing the
                        // selection collapses the previous option's description and expands the
                        // new one's.
                        if (checked) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = Sizes.contentPadding,
                                        top = Sizes.contentPadding,
                                        end = Sizes.contentPaddingLarge
                                    )
                                    .wrapContentHeight()
                                    .clickable(onClick = {
                                        // Only options with a link react to a tap on their description
                                        if (feedback.descLinkResId != null) {
                                            onEvent(ReengagementViewModel.UIEvent.SurveyOptionLinkClicked(feedback))
                                        }
                                    }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = com.dalvavel.concepts.common.R.drawable.ic_ask_us_anything),
                                    contentDescription = null,
                                    modifier = Modifier.padding(
                                        start = Sizes.contentPaddingLarge,
                                        end = Sizes.contentPaddingTiny
                                    ),
                                    tint = Color(colors.foreground)
                                )
                                // The text colour tells the user whether the description is
                                // tappable: options with a `descLinkResId` use the `buy` colour,
                                // and the rest use the same subdued colour as plain text.
                                Text(
                                    text = stringResource(id = feedback.descResId),
                                    modifier = Modifier
                                        .padding(start = 6.dp)
                                        .wrapContentHeight(),
                                    style = TextStyle(
                                        color = Color(if (feedback.descLinkResId == null) colors.subdued else colors.buy),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The border and the background use separate shapes: `4.dp` corners for the border and
            // `Sizes.cornerRadius` for the fill.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = Sizes.contentPaddingLarge,
                        end = Sizes.contentPaddingLarge
                    )
                    .border(1.dp, Color(colors.offer), RoundedCornerShape(4.dp))
                    .background(Color(colors.secondary), RoundedCornerShape(Sizes.cornerRadius))
            ) {
                // The field always displays `survey.surveyComments`, not its own copy of the text.
                // Each keystroke only sends `SurveyFeedbackChanged`, so typed text appears only
                // once the caller returns a `Survey` containing it. `maxLines = 1` keeps it a
                // single line.
                BasicTextField(
                    value = survey.surveyComments,
                    onValueChange = { onEvent(ReengagementViewModel.UIEvent.SurveyFeedbackChanged(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = Sizes.contentPaddingSmall)
                        .wrapContentHeight(),
                    textStyle = TextStyle(
                        color = Color(colors.foreground),
                        fontSize = 14.sp
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    maxLines = 1,
                    cursorBrush = SolidColor(Color(colors.foreground)),
                    decorationBox = { innerTextField ->
                        if (survey.surveyComments.isEmpty()) {
                            // The hint is drawn only while the comment is empty and disappears as
                            // soon as the state holds any text. `innerTextField()` is still called
                            // afterwards, so the editable text and cursor always render.
                            Text(
                                text = stringResource(id = com.dalvavel.concepts.interstitial.R.string.reengagement_ended_survey_comment_hint),
                                color = Color(colors.subdued),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                        innerTextField()
                    }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = Sizes.contentPaddingLarge,
                        top = Sizes.contentPaddingSmall,
                        bottom = Sizes.contentPaddingLarge
                    ),
                horizontalArrangement = Arrangement.spacedBy(Sizes.contentPadding, Alignment.Start)
            ) {
                // The send button receives `survey.completed` as its third argument, so its state
                // follows the survey's completion flag. Its tap sends `SubmitSurveyTapped`.
                SubmitButton(
                    colors,
                    com.dalvavel.concepts.interstitial.R.string.reengagement_ended_survey_send_feedback,
                    survey.completed,
                ) { onEvent(ReengagementViewModel.UIEvent.SubmitSurveyTapped) }
                // The skip button takes no state from `survey` and always sends `SurveySkipTapped`
                // when tapped.
                DismissButton(
                    colors,
                    com.dalvavel.concepts.interstitial.R.string.reengagement_ended_survey_skip_feedback
                ) { onEvent(ReengagementViewModel.UIEvent.SurveySkipTapped) }
            }
        }

        // Drawn last so it sits above the scrolling content
        BackButton(onEvent, colors)
    }
}


/**
 * Draws a round selection marker on a canvas. `requiredSize` fixes the canvas at `iconSize` even
 * when the parent offers different constraints. `checked` defaults to true, so callers that omit
 * it get the selected look.
 */
@Composable
private fun RadioStyleIcon(
    modifier: Modifier = Modifier,
    iconSize: Dp = 15.dp,
    colors: AppColors,
    checked: Boolean = true
) {
    Canvas(
        modifier = modifier
            .requiredSize(iconSize)
    ) {
        // Every circle is centred in the canvas and sized from this radius. With the default
        // `15.dp`, the radius is `7.5dp`, and the inner dot of a checked marker is `0.3 × 7.5 =
        // 2.25dp`.
        val radius = iconSize.toPx() / 2
        if (checked) {
            drawCircle(
                style = Fill,
                color = Color(colors.foreground),
                radius = radius
            )

            // This circle must be drawn after the filled one. Painted in the background colour, it
            // punches a hole in the centre and leaves a solid ring with an empty middle. Drawn
            // first, it would be hidden under the fill.
            drawCircle(
                style = Fill,
                color = Color(colors.background),
                radius = radius * .3f
            )
        } else {
            // An unchecked marker is only an outline. The stroke is `1.5dp` wide and centred on
            // the radius, so half of its width falls outside the circle's radius.
            drawCircle(
                style = Stroke(width = 1.5.dp.toPx()),
                color = Color(colors.foreground),
                radius = radius
            )
        }
    }
}

/**
 * Preview of the screen in dark colours, built from a `SurveyAnswers` that holds
 * `DontNeedTheFeatures`. Its `onEvent` ignores every event, so taps and typing in the preview
 * change nothing.
 */
@Preview
@Composable
fun ReengagementEndedSurveyPreview() {
    ReengagementEndedSurvey(
        survey = ReengagementViewModel.State.Survey(
            ReengagementViewModel.SurveyAnswers(
                ReengagementViewModel.Feedback.DontNeedTheFeatures
            ),
        ),
        colors = appColorsDark(),
        onEvent = { _ -> }
    )
}
