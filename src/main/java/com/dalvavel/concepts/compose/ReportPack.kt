/*
 * Builds the two screens of a pack-report dialog in Compose: a reason picker and a thank-you
 * screen. The picker keeps the chosen reason in remembered state and draws one selectable row for
 * each ReportReason entry. It passes that reason to onReasonSelected only when the report button
 * is pressed while a reason is chosen. Both screens share the close button, the title style and
 * the padding constants, so the close icon and the text column line up from DialogPadding. Row
 * text comes from two when-mappings over ReportReason, and each row's radio mark is drawn directly
 * on a Canvas.
 */
package com.dalvavel.concepts.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.compose.appColorsLight
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
fun ReportPackReasonContent(
    colors: AppColors,
    onReasonSelected: (ReportReason) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Starts as null, so no row is marked and the report button stays disabled until a row is
    // tapped. Tapping a row that is already selected sets the same value again, so a selection
    // cannot be cleared. The state uses plain remember, so it survives recomposition but is lost
    // when this content leaves composition.
    var selectedReason by remember { mutableStateOf<ReportReason?>(null) }
    val scrollState = rememberScrollState()
    // The whole dialog body scrolls, close button included, so the report and cancel buttons stay
    // reachable when six rows and their descriptions overflow a short screen.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        ReportPackCloseButton(colors = colors, onClick = onCloseClicked)
        Column(modifier = Modifier.padding(start = DialogPadding, end = DialogPadding, bottom = DialogPadding)) {
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            ReportPackTitle(textRes = R.string.report_pack_title, colors = colors)
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            // Rows appear in the enum's declaration order. A new ReportReason entry also needs
            // branches in titleResId and descriptionResId, because both when expressions are
            // exhaustive and will not compile without them.
            ReportReason.entries.forEach { reason ->
                ReportReasonRow(
                    reason = reason,
                    selected = reason == selectedReason,
                    colors = colors,
                    onClick = { selectedReason = reason },
                )
            }
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            // The string is resolved here in composable scope because the semantics lambda below
            // is not composable and cannot call stringResource itself.
            val cancelDescription = stringResource(R.string.report_pack_cancel_button_description)
            Row(
                horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall, Alignment.CenterHorizontally),
            ) {
                // The let call makes a tap with no reason selected do nothing, in addition to the
                // isEnabled guard. This button only reports the reason; closing the dialog or
                // moving to the thanks screen is left to the caller.
                ConceptsButton(
                    onClick = { selectedReason?.let(onReasonSelected) },
                    text = R.string.report_pack_report_button,
                    backgroundColor = colors.buy,
                    textColor = colors.white,
                    isEnabled = selectedReason != null,
                    fontSize = 16.sp,
                )
                // spacedBy inserts its gap between every child, and this Spacer is a child too.
                // The two buttons therefore end up contentPaddingSmall + 5dp + contentPaddingSmall
                // apart.
                Spacer(modifier = Modifier.width(5.dp))
                ConceptsButton(
                    onClick = onCloseClicked,
                    text = R.string.report_pack_cancel_button,
                    backgroundColor = colors.secondary,
                    textColor = colors.foreground,
                    bold = false,
                    fontSize = 16.sp,
                    modifier = Modifier.semantics { contentDescription = cancelDescription },
                )
            }
            Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
            Text(
                text = stringResource(R.string.report_pack_footer),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 12.sp,
                ),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ReportPackReasonContentPreview() {
    ReportPackReasonContent(
        colors = appColorsLight(),
        onReasonSelected = {},
        onCloseClicked = {},
    )
}

/**
 * Unlike the reason picker, this column does not scroll. The close button and the done button both
 * invoke onDoneClicked, so the two exits behave the same way.
 */
@Composable
fun ReportPackThanksContent(
    colors: AppColors,
    onDoneClicked: () -> Unit,
) {
    Column {
        ReportPackCloseButton(colors = colors, onClick = onDoneClicked)
        Column(
            modifier = Modifier.padding(start = DialogPadding, end = DialogPadding, bottom = DialogPadding),
        ) {
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            ReportPackTitle(textRes = R.string.report_pack_thanks_title, colors = colors)
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            ReportPackBodyText(
                text = stringResource(R.string.report_pack_thanks_message_1),
                color = colors.subdued,
            )
            ReportPackBodyText(
                text = stringResource(R.string.report_pack_thanks_message_2),
                color = colors.subdued,
            )
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
            ConceptsButton(
                onClick = onDoneClicked,
                text = R.string.report_pack_thanks_button,
                backgroundColor = colors.buy,
                textColor = colors.white,
                bold = true,
                fontSize = 16.sp,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ReportPackThanksContentPreview() {
    ReportPackThanksContent(
        colors = appColorsLight(),
        onDoneClicked = {},
    )
}

@Composable
private fun ReportPackTitle(
    @StringRes textRes: Int,
    colors: AppColors,
) {
    Text(
        text = stringResource(textRes),
        style = TextStyle(
            color = Color(colors.foreground),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        ),
    )
}

@Composable
private fun ReportPackBodyText(
    text: String,
    color: Int,
) {
    Text(
        text = text,
        style = TextStyle(
            color = Color(color),
            fontSize = 16.sp,
        ),
    )
}

@Composable
private fun ReportPackCloseButton(
    colors: AppColors,
    onClick: () -> Unit,
) {
    // The button is offset by 24dp − 12dp = 12dp from the start and top edges, which is 12dp less
    // than the content column below it.
    CloseButton(
        color = colors.foreground,
        modifier = Modifier.padding(start = DialogPadding - CloseButtonIconInset, top = DialogPadding - CloseButtonIconInset),
        onClick = onClick,
    )
}

@Composable
private fun ReportReasonRow(
    reason: ReportReason,
    selected: Boolean,
    colors: AppColors,
    onClick: () -> Unit,
) {
    // selectable sits on the whole column, so tapping the title, the radio or the description all
    // select the reason. Role.RadioButton exposes the row to accessibility services as a radio
    // option. The padding comes after selectable, so the vertical padding is inside the touch
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(vertical = Sizes.contentPaddingSmall),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ReportReasonRadio(
                selected = selected,
                colors = colors,
            )
            Spacer(modifier = Modifier.width(Sizes.contentPaddingSmall))
            Text(
                text = stringResource(titleResId(reason)),
                style = TextStyle(
                    color = Color(colors.foreground),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        // This 4dp gap is added even for reasons without a description, such as Other.
        Spacer(modifier = Modifier.height(4.dp))
        descriptionResId(reason)?.let { descriptionResId ->
            Text(
                text = stringResource(descriptionResId),
                // Aligns the description with the title next to the radio.
                modifier = Modifier.padding(start = RadioDiameter + Sizes.contentPaddingSmall),
                style = TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                ),
            )
        }
    }
}

@Composable
private fun ReportReasonRadio(
    selected: Boolean,
    colors: AppColors,
    modifier: Modifier = Modifier,
) {
    val foreground = Color(colors.foreground)
    val background = Color(colors.background)
    Canvas(
        modifier = modifier.size(RadioDiameter),
    ) {
        // Selected: filled circle with a centre dot; otherwise an outlined ring.
        if (selected) {
            // With no radius given, drawCircle fills the full 18dp canvas, centred. The 6dp
            // background-coloured circle drawn next (radius 3dp) punches the centre dot.
            drawCircle(color = foreground)
            drawCircle(
                color = background,
                radius = RadioDotDiameter.toPx() / 2f,
            )
        } else {
            // A stroke is centred on its path, so the radius is reduced by half the border width.
            // For example, (18 − 1.5) / 2 = 8.25dp, plus 0.75dp of stroke, puts the outer edge
            // exactly at 9dp, the canvas edge, so the ring is not clipped.
            val border = RadioBorder.toPx()
            drawCircle(
                color = foreground,
                radius = (size.minDimension - border) / 2f,
                style = Stroke(width = border),
            )
        }
    }
}

/**
 * Gives the title string for every reason. The when expression has no else branch, so a missing
 * case fails at compile time rather than at run time.
 */
private fun titleResId(reason: ReportReason): Int =
    when (reason) {
        ReportReason.HarassmentOrHateSpeech -> R.string.report_pack_reason_harassment_title
        ReportReason.ViolenceOrHarmfulBehavior -> R.string.report_pack_reason_violence_title
        ReportReason.NudityOrSexualContent -> R.string.report_pack_reason_nudity_title
        ReportReason.SpamFraudOrMisinformation -> R.string.report_pack_reason_spam_title
        ReportReason.IntellectualProperty -> R.string.report_pack_reason_intellectual_property_title
        ReportReason.Other -> R.string.report_pack_reason_other_title
    }

/**
 * Returns null only for Other, which makes ReportReasonRow skip the description Text for that row.
 */
private fun descriptionResId(reason: ReportReason): Int? =
    when (reason) {
        ReportReason.HarassmentOrHateSpeech -> R.string.report_pack_reason_harassment_description
        ReportReason.ViolenceOrHarmfulBehavior -> R.string.report_pack_reason_violence_description
        ReportReason.NudityOrSexualContent -> R.string.report_pack_reason_nudity_description
        ReportReason.SpamFraudOrMisinformation -> R.string.report_pack_reason_spam_description
        ReportReason.IntellectualProperty -> R.string.report_pack_reason_intellectual_property_description
        ReportReason.Other -> null
    }

/**
 * Also used in ReportReasonRow to indent descriptions under the title, so changing it moves both
 * the radio and the description alignment.
 */
private val RadioDiameter = 18.dp
private val RadioDotDiameter = 6.dp
private val RadioBorder = 1.5.dp
private val CloseButtonIconInset = 12.dp
/**
 * Shared by both screens for the content's start, end and bottom padding, and used to position the
 * close button.
 */
private val DialogPadding = 24.dp
