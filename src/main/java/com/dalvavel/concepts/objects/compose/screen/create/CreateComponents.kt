/*
 * Three composables render the small 14sp prompts for a packs screen: a caller-chosen message, a
 * tappable buy link and a fixed tap-to-create hint. All three share the same start, end and bottom
 * padding. The buy link reports taps through the caller's UIEvent callback rather than handling
 * them itself.
 */
package com.dalvavel.concepts.objects.compose.screen.create

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dalvavel.concepts.common.compose.composeOverlayColors
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.view.extensions.OverlayColors

/**
 * The text comes from the caller's string resource id, so one style serves different messages.
 * Padding is chained after the caller's modifier, so the caller's own modifiers apply outside it.
 */
@Composable
fun ObjectsMyPacksBuyMessage(
    @StringRes messageText: Int,
    colors: OverlayColors,
    modifier: Modifier,
) {
    Text(
        text = stringResource(messageText),
        modifier = modifier.padding(
            start = Sizes.contentPadding,
            bottom = Sizes.contentPaddingSmall,
            end = Sizes.contentPadding
        ),
        color = Color(colors.subdued),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
fun ObjectsMyPacksBuyButton(
    colors: OverlayColors,
    modifier: Modifier,
    uiEvents: (UIEvent) -> Unit,
) {
    // Padding comes before clickable, so the padded margin is not tappable; only the inner text
    // area is. Each tap sends UIEvent.GoToProShop to uiEvents, and the caller decides what that
    // does.
    Text(
        text = stringResource(R.string.objects_my_packs_buy_button),
        modifier = modifier
                .padding(
                    start = Sizes.contentPadding,
                    bottom = Sizes.contentPaddingSmall,
                    end = Sizes.contentPadding
                )
                .clickable { uiEvents(UIEvent.GoToProShop) },
        color = Color(colors.buy),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
fun ObjectsMyPacksTapToCreate(
    colors: OverlayColors,
    modifier: Modifier,
) {
    // The fixed string uses the same subdued color and padding as the message above, so the two
    // look alike.
    Text(
        text = stringResource(R.string.objects_my_packs_tap_to_create),
        modifier = modifier.padding(
            start = Sizes.contentPadding,
            bottom = Sizes.contentPaddingSmall,
            end = Sizes.contentPadding
        ),
        color = Color(colors.subdued),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Preview
@Composable
fun PreviewTapToCreate() {
    // The empty lambda means taps on the previewed buy link do nothing.
    Column {
        ObjectsMyPacksBuyMessage(
            R.string.objects_my_packs_buy_continue_message,
            composeOverlayColors(),
            Modifier
        )
        ObjectsMyPacksBuyButton(composeOverlayColors(), Modifier) {}
        ObjectsMyPacksTapToCreate(composeOverlayColors(), Modifier)
    }

}
