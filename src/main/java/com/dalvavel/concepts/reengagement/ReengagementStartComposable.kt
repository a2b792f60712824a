/*
 * Renders the start screen of the reengagement flow from a StartedState and a colour set, and
 * reports the user's tap back through a callback instead of acting on it itself. A centred,
 * scrollable column shows a banner, a title, a description, a bold heading, two markdown points, a
 * closing title and a start button. The state's hasEssentials flag chooses the wording of the
 * second point, and its trialEndDateString is passed into that string as a format argument. The
 * preview builds a StartedState whose date is seven days from now and renders it with the dark
 * colours.
 */
package com.dalvavel.concepts.reengagement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.interstitial.R as IR
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.DetailsTextMarkdown
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.SmallTitleText
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.reengagement.ReengagementViewModel.State
import com.dalvavel.concepts.reengagement.ReengagementViewModel.UIEvent
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.view.extensions.AppColors

import java.text.DateFormat
import java.util.Date

/**
 * Stateless: everything shown comes from state and colors, and the only output is
 * UIEvent.StartTapped sent through onUiEvent, so the caller decides what starting does.
 */
@Composable
fun ReengagementStartComposable(
    state: State.StartedState,
    colors: AppColors,
    onUiEvent: (UIEvent) -> Unit
) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The width is fixed at 600dp rather than filling the parent, and verticalScroll lets the
        // content scroll when it is taller than the space the Box gives it.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner variant follows the background: a light background gets the light banner
            // and any other gets the dark one, so it matches the colours passed in.
            val bannerResId = if (colors.background.lightColor())
                R.drawable.thankyou_banner_light
            else
                R.drawable.thankyou_banner_dark
            // A null contentDescription marks the banner as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(bannerResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 25.dp)
                    .width(540.dp)
                    .clip(shape = ShapeDefaults.Large)
                    .wrapContentHeight()
            )
            Column(
                modifier = Modifier.padding(
                    start = Sizes.contentPaddingLarge,
                    end = Sizes.contentPaddingLarge
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CTATitleText(text = stringResource(IR.string.reengagement_dialog_title),
                    colors = colors,
                    fontSize = 28.sp
                )

                Spacer(Modifier.height(Sizes.contentPadding))
                DetailsText(
                    text = stringResource(id = IR.string.reengagement_dialog_description2),
                    colors = colors
                )

                Spacer(Modifier.height(Sizes.contentPadding))
                // This heading uses a plain Text so it can take the subdued colour at 16sp and
                // weight 700, filling the width like the points below it.
                Text(
                    text = stringResource(id = IR.string.reengagement_start_no_surprises),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = Color(colors.subdued),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700)
                    )
                )

                Spacer(Modifier.height(Sizes.contentPadding))
                // Both points use the same 5dp start inset, so they line up under the heading.
                DetailsTextMarkdown(
                    text = stringResource(id = IR.string.reengagement_start_no_surprises_point1),
                    colors = colors, modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .wrapContentHeight())

                // The val is assigned exactly once in each branch: a true hasEssentials selects
                // the got_otp wording and a false one the free wording.
                val secondLineResId: Int
                if (state.hasEssentials) {
                    secondLineResId = IR.string.reengagement_start_no_surprises_point2_got_otp
                } else {
                    secondLineResId = IR.string.reengagement_start_no_surprises_point2_free
                }
                // Whichever resource was picked receives trialEndDateString as its format
                // argument, so the end date appears in both variants.
                DetailsTextMarkdown(
                    text = stringResource(id = secondLineResId, state.trialEndDateString),
                    colors = colors,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .wrapContentHeight()
                )
                Spacer(Modifier.height(Sizes.contentPadding))
                SmallTitleText(text = stringResource(id = IR.string.reengagement_start_no_surprises_end), colors = colors)

                Spacer(Modifier.height(Sizes.contentPaddingXLarge))
                // The button is always enabled, and each tap sends one StartTapped event.
                SubmitButton(
                    stringId = IR.string.reengagement_button_start,
                    colors = colors,
                    enabled = true) {
                    onUiEvent(UIEvent.StartTapped)
                }

                Spacer(Modifier.height(Sizes.contentPaddingLarge))
            }
        }
    }
}

@Preview
@Composable
fun ReengagementPreview() {
    // The date string is today plus seven days, formatted in the default locale's MEDIUM date
    // style, and hasEssentials is false, so the preview shows the free wording of the second
    // point.
    val startedState = State.StartedState(
        trialEndDateString = DateFormat
            .getDateInstance(DateFormat.MEDIUM)
            .format(Date().plusDays(7)),
        hasEssentials = false
    )

    // The empty onUiEvent lambda means taps in the preview do nothing.
    ReengagementStartComposable(
        state = startedState,
        colors = appColorsDark(),
        onUiEvent = {}
    )
}
