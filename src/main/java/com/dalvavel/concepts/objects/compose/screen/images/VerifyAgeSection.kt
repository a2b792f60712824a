/*
 * Renders an age-verification prompt: a subdued message above a row of two equally wide buttons.
 * The first button sends UIEvent.VerifyAgeTapped and the second sends UIEvent.RetryAgeSignals
 * through sendUIEvent. The section holds no state of its own, so what appears after a tap depends
 * entirely on how the caller handles the event. All colors come from the AppColors passed in, and
 * a preview renders the section with the dark palette and an event sink that ignores every event.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The caller's modifier starts the Column's modifier chain, so its constraints apply before this
 * section adds its own fill and padding.
 */
@Composable
internal fun VerifyAgeSection(
    colors: AppColors,
    sendUIEvent: (UIEvent) -> Unit,
    modifier: Modifier,
) {
    // The column claims all the space its parent allows and pads only horizontally, so vertical
    // spacing comes only from the Spacer and the row's bottom padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Sizes.contentPadding,
            ),
    ) {
        // AppColors fields are wrapped with Color(...) everywhere, because they are raw color
        // values rather than Compose Color objects.
        Text(
            text = stringResource(R.string.pexels_verify_age_msg),
            color = Color(colors.subdued),
        )
        Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
        // Arrangement.Center has no visible effect while both buttons carry weight 1f, since
        // together they absorb all width left after the fixed gap. If the row were 360 wide and
        // the gap 16, each button would get (360 − 16) / 2 = 172.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Sizes.contentPadding),
            horizontalArrangement = Arrangement.Center,
        ) {

            // Tapping this button sends UIEvent.VerifyAgeTapped. Its label is the
            // pexels_open_play_store string, drawn in white on the buy color. elevation = null
            // removes the default button shadow.
            Button(
                onClick = { sendUIEvent(UIEvent.VerifyAgeTapped) },
                modifier = Modifier.weight(1f),
                elevation = null,
                contentPadding = PaddingValues(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingTiny,
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(colors.buy),
                ),
                content = {
                    Text(
                        text = stringResource(R.string.pexels_open_play_store),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Color(colors.white),
                        fontWeight = FontWeight.Medium,
                    )
                },
            )

            // This fixed gap is subtracted before the two weighted buttons split the remaining
            // width.
            Spacer(modifier = Modifier.width(Sizes.contentPadding))
            // Tapping this button sends UIEvent.RetryAgeSignals. It uses the same padding and
            // shape as the first button, but with the secondary background and foreground text.
            Button(
                onClick = { sendUIEvent(UIEvent.RetryAgeSignals) },
                modifier = Modifier.weight(1f),
                elevation = null,
                contentPadding = PaddingValues(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingTiny,
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(colors.secondary),
                ),
                content = {
                    Text(
                        text = stringResource(R.string.pexels_verify_age_retry),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Color(colors.foreground),
                        fontWeight = FontWeight.Medium,
                    )
                },
            )
        }
    }
}

/**
 * The preview passes an empty lambda as sendUIEvent, so taps do nothing.
 */
@Preview
@Composable
internal fun VerifyAgeSectionPreview() {
    VerifyAgeSection(
        colors = appColorsDark(),
        sendUIEvent = {},
        modifier = Modifier,
    )
}
