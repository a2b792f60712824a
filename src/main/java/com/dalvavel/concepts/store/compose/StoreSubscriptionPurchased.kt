/*
 * Shows the thank-you card after a subscription is bought: a banner, thank-you text, a "what next"
 * list of footer link rows, a start-sketching button and a close button. The card is 600dp wide
 * with rounded corners. Its body is a scrollable column with fading edges, and the start-sketching
 * button sits below it, outside the scroll. Every action is handed to a caller-supplied callback.
 * When the nullable onSubtitleLinkClicked is null, the subtitle link does nothing and the second
 * footer row is left out.
 */
package com.dalvavel.concepts.store.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.SmallTitleText
import com.dalvavel.concepts.compose.verticalFadingEdges
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
internal fun StoreSubscriptionPurchased(
    colors: AppColors,
    onSubtitleLinkClicked: (() -> Unit)?,
    onAskUsAnything: () -> Unit,
    onManageSubscription: () -> Unit,
    onStartSketching: () -> Unit,
    onDismiss: () -> Unit,
) {
    // One scroll state is shared by the fading-edge modifier and verticalScroll, so the fades
    // follow the same scroll offset the content uses.
    val scrollState = rememberScrollState()
    // The clip rounds the corners of everything inside, close button included. TopEnd alignment
    // places the close button, the Box's last child, at the top-right corner over the content.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopEnd
    ) {
        // The width is fixed and the height comes from the content. The inner column's weight(1f,
        // fill = false) takes only its content height when space allows, and shrinks to scroll
        // when it doesn't, so the button below keeps its room.
        Column(
            modifier = Modifier
                .width(600.dp)
                .background(Color(colors.background))
        ) {
            // Scrollable part; the start sketching button below stays pinned
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalFadingEdges(scrollState, Color(colors.background))
                    .verticalScroll(scrollState)
            ) {
                // A light background gets the light banner, and any other background gets the dark
                // one. A null contentDescription marks it as decorative. FillWidth scales it to
                // the card width while keeping its aspect ratio.
                Image(
                    painter = painterResource(
                        if (colors.background.lightColor()) R.drawable.thankyou_banner_light
                        else R.drawable.thankyou_banner_dark
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = Sizes.contentPaddingSmall),
                    contentScale = ContentScale.FillWidth
                )

                // The horizontal padding is applied here and not on the outer column, so the
                // banner above stays edge to edge while the text and rows are inset.
                Column(
                    modifier = Modifier.padding(
                        start = Sizes.contentPaddingLarge,
                        end = Sizes.contentPaddingLarge,
                    )
                ) {
                    CTATitleText(
                        stringResource(R.string.thankyou_title),
                        colors,
                        fontSize = 28.sp,
                    )
                    Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
                    DetailsText(stringResource(R.string.thankyou_subtitle1), colors)
                    Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
                    DetailsText(stringResource(R.string.thankyou_subtitle2), colors)
                    Spacer(modifier = Modifier.height(2.dp))
                    // The link text is always shown. With a null callback, the safe call makes a
                    // tap do nothing.
                    Text(
                        stringResource(R.string.thankyou_subtitle_link),
                        modifier = Modifier.clickable { onSubtitleLinkClicked?.invoke() },
                        style = TextStyle(
                            color = Color(colors.buy),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                        ),
                    )

                    // A wider gap here separates the thank-you block from the "what next" section.
                    Spacer(modifier = Modifier.height(25.dp))

                    SmallTitleText(stringResource(R.string.thankyou_whatnext_title), colors)
                    Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
                    DetailsText(stringResource(R.string.thankyou_whatnext_subtitle), colors)
                    Spacer(modifier = Modifier.height(Sizes.contentPadding))
                    FooterButton(
                        colors,
                        R.drawable.info_button,
                        R.string.thankyou_whatnext_link1,
                        { onAskUsAnything() }
                    )
                    // This row appears only when the callback is non-null. It reuses the subtitle
                    // link's callback, and the null check lets it be invoked without a safe call.
                    if (onSubtitleLinkClicked != null) FooterButton(
                        colors,
                        com.dalvavel.concepts.common.R.drawable.ic_ask_us_anything,
                        R.string.thankyou_whatnext_link2,
                        { onSubtitleLinkClicked() }
                    )
                    FooterButton(
                        colors,
                        R.drawable.footer_manage_subscription,
                        R.string.thankyou_whatnext_link3,
                        { onManageSubscription() }
                    )
                }
            }

            // The button sits outside the scrolling column, so it stays visible however far the
            // content scrolls. It gets colors.buy and white as an ARGB int.
            ConceptsButton(
                { onStartSketching() },
                R.string.thankyou_start_sketching,
                colors.buy,
                Color.White.toArgb(),
                modifier = Modifier.padding(
                    start = Sizes.contentPaddingLarge,
                    top = Sizes.contentPadding,
                    bottom = Sizes.contentPaddingLarge
                ),
            )
        }

        // As the last child of the Box, it is drawn above the card content.
        CloseButton(colors.foreground, onClick = { onDismiss() })
    }
}

@Preview
@Composable
fun StoreSubscriptionPurchasedPreview() {
    // The preview uses the dark palette and no-op callbacks. Because onSubtitleLinkClicked is
    // non-null here, the optional second footer row is rendered.
    StoreSubscriptionPurchased(
        colors = appColorsDark(),
        onSubtitleLinkClicked = {},
        onAskUsAnything = {},
        onManageSubscription = {},
        onStartSketching = {},
        onDismiss = {},
    )
}
