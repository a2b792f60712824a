/*
 * Draws a full-width warning banner: the caller's text beside a warning icon on the overlay's
 * secondary background, with a thin warning-coloured stripe on the leading edge. Icon and text are
 * tinted with the overlay's foreground colour.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalvavel.concepts.common.compose.composeOverlayColors
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.view.extensions.OverlayColors

/**
 * The caller's modifier comes first in the outer Box chain, so anything it adds applies before the
 * banner's own background, height and width.
 */
@Composable
fun InvalidObjectsBanner(
    warning: String,
    colors: OverlayColors,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the Box to its content's minimum intrinsic height. This lets the
    // stripe's fillMaxHeight match the Row's height instead of stretching to the available space.
    Box(
        modifier
            .background(Color(colors.secondary))
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
    ) {
        // verticalAlignment Top is overridden by each child's align(CenterVertically). Icon and
        // text therefore centre against each other when the text wraps to several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription keeps the icon out of accessibility, leaving the text to
            // carry the message.
            Icon(
                painter = painterResource(R.drawable.menu_warning),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color(colors.foreground),
            )

            // The start padding is the gap between icon and text.
            Text(
                text = warning,
                modifier = Modifier
                    .padding(start = Sizes.contentPaddingSmall)
                    .align(Alignment.CenterVertically),
                color = Color(colors.foreground),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Warning-coloured stripe along the leading edge of the banner
        Box(
            modifier = Modifier
                .background(colorResource(com.dalvavel.concepts.common.R.color.warning))
                .width(2.dp)
                .fillMaxHeight(),
        )
    }
}

/**
 * Renders the banner in the IDE with sample text and the colours composeOverlayColors returns.
 */
@Preview
@Composable
fun InvalidObjectsBannerPreview() {
    InvalidObjectsBanner(
        warning = "A warning when there's a problem with the pack",
        colors = composeOverlayColors(),
    )
}
