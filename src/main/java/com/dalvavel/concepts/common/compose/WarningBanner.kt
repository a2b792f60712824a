/*
 * Renders a full-width warning banner: an icon and bold 14sp text on a caller-supplied background,
 * with a 2dp stripe in the warning colour resource along the start edge. Callers either pass an
 * already resolved string, or a BannerText of string resource ids that is resolved here and routed
 * to a plain banner or to one whose highlighted substring is clickable through HighlightedText.
 * Both private layouts share the same Box and Row structure. They differ only in where the icon
 * tint comes from and in which text composable draws the message.
 */
package com.dalvavel.concepts.common.compose

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.view.extensions.OverlayColors

/**
 * Resolves the BannerText resource ids and picks a variant. When fullText is null, nothing is
 * emitted. When highlightText is null, the plain banner is shown. Otherwise the link banner needs
 * both onClick and warningColor to be non-null, or nothing is emitted. Because warningColor
 * defaults to 0 rather than null, leaving it out still passes that check.
 */
@Composable
@Suppress("LongParameterList")
fun WarningBanner(
    warning: BannerText,
    colorForeground: Int,
    colorBackground: Int,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.menu_warning,
    onClick: (() -> Unit)? = null,
    @ColorInt warningColor: Int? = 0,
) {
    warning.fullText?.also { fullText ->
        warning.highlightText.let { highlightText ->
            if (highlightText == null) {
                WarningBannerWithoutLink(
                    warning = stringResource(fullText),
                    colorForeground = colorForeground,
                    colorBackground = colorBackground,
                    modifier = modifier,
                    icon = icon,
                )
            } else {
                // The link variant is only shown when both a click handler and a warning colour are given
                if (onClick == null || warningColor == null) return
                // fullText is used as a format string, with the resolved highlight string
                // substituted as its first argument. The same highlight string is also passed on
                // its own as the text to highlight inside the formatted result.
                WarningBannerWithLink(
                    fullText = stringResource(fullText, stringResource(highlightText)),
                    highlightText = stringResource(highlightText),
                    foregroundColor = colorForeground,
                    backgroundColor = colorBackground,
                    warningColor = warningColor,
                    highlightClicked = onClick,
                    modifier = modifier
                )
            }
        }

    }
}

/**
 * Plain-string overload for callers that already hold resolved text. It always uses the default
 * modifier and icon and never shows a link.
 */
@Composable
fun WarningBanner(
    warning: String,
    colorForeground: Int,
    colorBackground: Int,
) {
    WarningBannerWithoutLink(
        warning = warning,
        colorForeground = colorForeground,
        colorBackground = colorBackground
    )
}

@Composable
@Suppress("LongParameterList")
private fun WarningBannerWithoutLink(
    warning: String,
    colorForeground: Int,
    colorBackground: Int,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.menu_warning
) {
    // IntrinsicSize.Min sizes the Box to the Row's minimum intrinsic height. That gives the
    // fillMaxHeight stripe below a bounded height to fill, so it matches the banner's content
    // height.
    Box(
        modifier = modifier
            .background(Color(colorBackground))
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Decorative icon with no content description. Its tint comes from the warning colour
            // resource, not from a parameter.
            Icon(
                painterResource(icon),
                null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colorResource(R.color.warning)
            )
            Text(
                modifier = Modifier
                    .padding(start = Sizes.contentPaddingSmall)
                    .align(Alignment.CenterVertically),
                text = warning,
                color = Color(colorForeground),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Accent stripe drawn after the Row, so it is placed on top of it. It sits at the start
        // edge because of the Box's TopStart alignment.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.warning))
                .width(2.dp)
                .fillMaxHeight()
        )
    }

}

@Composable
@Suppress("LongParameterList")
private fun WarningBannerWithLink(
    fullText: String,
    highlightText: String,
    foregroundColor: Int,
    backgroundColor: Int,
    @ColorInt warningColor: Int,
    highlightClicked: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.menu_warning
) {
    Box(
        modifier = modifier
            .background(Color(backgroundColor))
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the plain variant, the icon tint here comes from the caller's warningColor.
            // The stripe below still uses the warning colour resource.
            Icon(
                painterResource(icon),
                null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color(warningColor)
            )
            // Adapts the no-argument click handler to the (String) -> Unit shape that Highlight
            // takes, ignoring the clicked text. It is keyed on highlightClicked, so the same
            // wrapper instance is reused across recompositions until the handler changes.
            val onHighlightClicked: (String) -> Unit = remember(highlightClicked) { { _: String -> highlightClicked() } }
            HighlightedText(
                text = fullText,
                highlights = listOf(Highlight(highlightText, onHighlightClicked)),
                highlightColor = colorResource(R.color.link_color),
                color = Color(foregroundColor),
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(start = Sizes.contentPaddingSmall)
                    .align(Alignment.CenterVertically),
                fontWeight = FontWeight.Bold
            )
        }

        Box(
            modifier = Modifier
                .background(colorResource(R.color.warning))
                .width(2.dp)
                .fillMaxHeight()
        )
    }

}

/**
 * Preview showing both overload paths. The first call passes a single resource id with no click
 * handler. The second passes both ids, a warning colour and a no-op click, so it takes the link
 * branch.
 */
@Preview
@Composable
fun WarningBannerPreview() {
    val colors: OverlayColors = composeOverlayColors()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WarningBanner(
            BannerText(R.string.signin_banner_text_highlight),
            composeOverlayColors().foreground,
            composeOverlayColors().secondary
        )
        WarningBanner(
            warning = BannerText(R.string.signin_banner_text, R.string.signin_banner_text_highlight),
            colorForeground = colors.foreground,
            colorBackground = colors.secondary,
            modifier = Modifier,
            icon = R.drawable.menu_warning,
            warningColor = colors.warning,
            onClick = { },
        )
    }
}
