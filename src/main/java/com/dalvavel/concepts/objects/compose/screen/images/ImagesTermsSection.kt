/*
 * Draws a stateless Compose section with terms text, a switch, an optional error line and two
 * buttons, all driven by the caller's flags. Every tap goes back through onEvent as a UIEvent and
 * nothing changes locally, so the caller must change pexelsSwitchState or termsAccepted and
 * recompose for the screen to react. The enable button is usable only while the switch is on and
 * the terms are not yet accepted. Once termsAccepted is true it shows a spinner. A preview draws
 * four flag combinations stacked and split by black bars.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CometProgressIndicator
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The composable keeps no remembered state, so the same three flags always draw the same screen.
 * The modifier has no default, so each caller must pass one, even a bare Modifier.
 */
@Composable
fun ImagesTermsSection(
    pexelsSwitchState: Boolean,
    termsAccepted: Boolean,
    showError: Boolean,
    colors: AppColors,
    onEvent: (UIEvent) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is applied first. Full width and horizontal content padding are then
    // added on top of whatever it sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Sizes.contentPadding),
    ) {
        Text(
            stringResource(R.string.pexels_terms_msg_1),
            color = Color(colors.subdued),
        )
        Spacer(Modifier.height(15.dp))
        Text(
            stringResource(R.string.pexels_terms_msg_2),
            color = Color(colors.subdued),
        )
        // The label is centred on the switch's cross axis so the two line up even though the
        // switch is taller than the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Text(
                stringResource(R.string.pexels_terms_switch),
                color = Color(colors.subdued),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            // The lambda ignores the Boolean the Switch passes in. The switch only moves when the
            // caller flips pexelsSwitchState after getting PexelsTermsSwitchToggled.
            Switch(
                checked = pexelsSwitchState,
                onCheckedChange = { onEvent(UIEvent.PexelsTermsSwitchToggled) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(colors.white),
                    checkedTrackColor = Color(colors.buy),
                    uncheckedThumbColor = Color(colors.white),
                    uncheckedTrackColor = Color(colors.subdued)
                ),
            )
        }
        // The warning line appears only while showError is true. Its bottom padding keeps it off
        // the button row below.
        if (showError) {
            Text(
                stringResource(R.string.pexels_enable_error),
                modifier = Modifier
                    .padding(
                        bottom = Sizes.contentPaddingSmall
                    ),
                color = Color(colors.warning)
            )
        }
        // The bottom content padding of this row ends the section. The two buttons sit side by
        // side with a fixed gap between them.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = Sizes.contentPadding),
            horizontalArrangement = Arrangement.Center
        ) {
            // This flag drives enabled, the border and the label colour together. Switch off gives
            // false. Switch on with terms not accepted gives true. Switch on with terms accepted
            // gives false again, so the button cannot be tapped twice while the spinner shows.
            val confirmed = pexelsSwitchState && !termsAccepted
            TextButton(
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color(colors.buy),
                        disabledBackgroundColor = Color.Transparent
                    ),
                contentPadding = PaddingValues(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingTiny,
                ),
                border = if (confirmed) {
                    // When enabled, the button has no outline and shows only its buy-coloured
                    // background.
                    null
                } else {
                    // When disabled, the background is transparent, so this 0.5 dp subdued outline
                    // is the only visible edge of the button.
                    BorderStroke(0.5.dp, Color(colors.subdued))
                },
                onClick = { onEvent(UIEvent.EnablePexelsTapped) },
                modifier = Modifier.wrapContentHeight(),
                enabled = confirmed,
                elevation = null,
                content = {
                    if (termsAccepted) {
                        // The spinner depends on termsAccepted alone, not on the switch. It shows
                        // whenever the caller marks the terms accepted, and in that state
                        // confirmed is false, so the button is disabled.
                        CometProgressIndicator(
                            Color(colors.subdued),
                            Modifier
                                .size(16.dp)
                                .align(Alignment.CenterVertically)
                        )
                        // A tiny gap keeps the 16 dp spinner off the label. It is drawn only
                        // together with the spinner.
                        Spacer(
                            modifier = Modifier.width(Sizes.contentPaddingTiny)
                        )
                    }
                    Text(
                        stringResource(R.string.pexels_enable),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontWeight = FontWeight.Bold,
                        color = Color(if (confirmed) colors.white else colors.subdued)
                    )
                }
            )
            // A fixed gap of one content padding sits between the enable and review buttons.
            Spacer(modifier = Modifier.width(Sizes.contentPadding))
            // This button has no enabled argument and no border. It always sends
            // ReviewPexelsTermsTapped whatever the flags are.
            TextButton(
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color(colors.secondary)
                    ),
                contentPadding = PaddingValues(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingTiny,
                ),
                onClick = {
                    onEvent(UIEvent.ReviewPexelsTermsTapped)
                },
                modifier = Modifier.wrapContentHeight(),
                elevation = null,
                content = {
                    Row {
                        // The null contentDescription leaves the icon unannounced, so the bold
                        // label beside it carries the button's meaning.
                        Icon(
                            painter = painterResource(id = R.drawable.help_website),
                            contentDescription = null,
                            tint = Color(colors.foreground)
                        )
                        Spacer(
                            modifier = Modifier.width(Sizes.contentPaddingTiny)
                        )
                        Text(
                            stringResource(R.string.pexels_review_terms),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            fontWeight = FontWeight.Bold,
                            color = Color(colors.foreground)
                        )
                    }
                }
            )
        }
    }
}

/**
 * Shows the section four times with no-op callbacks so each visual state can be checked at once.
 * The states are switch off, switch on and ready, switch on with the spinner, and switch on with
 * the warning line.
 */
@Preview(showBackground = true)
@Composable
fun ImagesTermsSectionPreview() {
    Column {
        ImagesTermsSection(
            pexelsSwitchState = false,
            termsAccepted = false,
            showError = false,
            colors = appColorsDark(),
            onEvent = { },
            modifier = Modifier,
        )
        // A 20 dp black bar marks where one section ends and the next begins.
        Box(
            modifier = Modifier
                .height(20.dp)
                .background(
                    Color.Black,
                    shape = RectangleShape,
                )
        )
        // This is the only case where confirmed is true: the enable button is filled, has no
        // border and uses a white label.
        ImagesTermsSection(
            pexelsSwitchState = true,
            termsAccepted = false,
            colors = appColorsDark(),
            showError = false,
            onEvent = { },
            modifier = Modifier,
        )
        Box(
            modifier = Modifier
                .height(20.dp)
                .background(
                    Color.Black,
                    shape = RectangleShape,
                )
        )
        // Both flags are true, so the enable button is disabled and outlined, with the spinner
        // before its label.
        ImagesTermsSection(
            pexelsSwitchState = true,
            termsAccepted = true,
            showError = false,
            colors = appColorsDark(),
            onEvent = { },
            modifier = Modifier,
        )
        Box(
            modifier = Modifier
                .height(20.dp)
                .background(
                    Color.Black,
                    shape = RectangleShape,
                )
        )
        // This matches the second case but adds the warning line above the buttons.
        ImagesTermsSection(
            pexelsSwitchState = true,
            termsAccepted = false,
            showError = true,
            colors = appColorsDark(),
            onEvent = { },
            modifier = Modifier,
        )
    }
}
