/*
 * Draws the thank-you dialog shown after an essentials purchase. A fixed-width column holds a
 * scrollable part (banner image, title and message) above a button that stays outside the scroll
 * area. A close button is drawn over it, and both actions are handed to the caller as callbacks.
 * All colors come from the given AppColors, and the banner variant follows how light the
 * background is.
 */
package com.dalvavel.concepts.store.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.verticalFadingEdges
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
internal fun StoreEssentialsPurchased(
    colors: AppColors,
    onStartSketching: () -> Unit,
    onClose: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // The clip rounds the corners of everything inside, including the column background, which is
    // drawn with RectangleShape.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The width is fixed at 600dp whatever the screen size, and the rounded corners come only
        // from the outer clip.
        Column(
            Modifier
                .width(600.dp)
                .background(
                    color = Color(colors.background),
                    shape = RectangleShape,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `weight(1f, fill = false)` lets this part shrink to its content but caps it at the
            // height left after the button, so the button stays visible when the text is long. The
            // fading edges read the same scrollState and fade into the background color.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalFadingEdges(scrollState, Color(colors.background))
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A light background picks the light banner and any other picks the dark one.
                // FillWidth scales the image to the column width while keeping its aspect ratio,
                // and the null description marks it as decorative.
                Image(
                    painter = painterResource(
                        if (colors.background.lightColor()) R.drawable.thankyou_banner_light
                        else R.drawable.thankyou_banner_dark
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                Column(
                    modifier = Modifier.padding(horizontal = Sizes.contentPaddingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.thankyou_essentials_title),
                        style = TextStyle(
                            color = Color(colors.foreground),
                            fontSize = 24.sp,
                            fontWeight = FontWeight(700),
                        ),
                    )
                    // Reuses the large content padding as the vertical gap between title and
                    // message.
                    Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge))
                    Text(
                        text = stringResource(R.string.thankyou_essentials_message),
                        style = TextStyle(
                            color = Color(colors.subdued),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                        ),
                    )
                }
            }

            // The button sits outside the scrolling column, so it never scrolls away. It uses the
            // buy color with white content, and its padding has a start value but no end value.
            ConceptsButton(
                { onStartSketching() },
                R.string.thankyou_start_sketching,
                colors.buy,
                Color.White.toArgb(),
                modifier = Modifier.padding(
                    start = Sizes.contentPaddingLarge,
                    top = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingLarge,
                ),
            )
        }
        // It is declared after the column, so it draws on top of the dialog content inside the
        // Box.
        CloseButton(colors.foreground, onClick = { onClose() })
    }
}

/**
 * Renders the dialog with the dark color set and empty callbacks, so both buttons do nothing when
 * pressed.
 */
@Composable
fun StoreEssentialsPurchasedPreview() {
    StoreEssentialsPurchased(
        colors = appColorsDark(),
        onStartSketching = { },
        onClose = { },
    )
}
