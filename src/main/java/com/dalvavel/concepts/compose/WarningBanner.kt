/*
 * Draws a warning banner in Jetpack Compose: a coloured box holding an icon and a line of text,
 * with a 2dp strip in the icon colour along its bottom edge. The two public WarningBanner
 * overloads hand off to one of two private layouts. One shows plain text. The other shows text
 * with one clickable highlighted part, drawn by HighlightedText. The BannerText overload resolves
 * string resources and colour fallbacks first, and emits nothing when a highlight is set but
 * either action or iconColor is missing.
 */
package com.dalvavel.concepts.compose

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.compose.Highlight
import com.dalvavel.concepts.common.compose.HighlightedText
import com.dalvavel.concepts.common.compose.appColorsDark

/**
 * Entry point for text that is already resolved. It keeps the default modifier, padding and icon,
 * and always tints the icon with R.color.warning.
 */
@Composable
fun WarningBanner(
    text: String,
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int
) {
    WarningBannerWithoutLink(
        text,
        textColor,
        backgroundColor,
        colorResource(id = R.color.warning)
    )
}

/**
 * Plain-text layout. Here iconColor is already a Color, while the link variant takes an ARGB int
 * and wraps it itself.
 */
@Composable
private fun WarningBannerWithoutLink(
    text: String,
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int,
    iconColor: Color,
    modifier: Modifier = Modifier,
    largePadding: Boolean = false,
    @DrawableRes iconRes: Int = R.drawable.menu_warning
) {
    // largePadding changes only the start and end insets; top and bottom always use
    // BannerVerticalMargin.
    val horizontalPadding = if (largePadding) Sizes.contentPaddingLarge else Sizes.contentPadding
    // The height is pinned to the content's minimum intrinsic height before fillMaxSize runs, so
    // fillMaxSize widens the box but cannot stretch it vertically. With BottomCenter alignment,
    // the 2dp strip overlaps the bottom of the Row instead of adding to the height.
    Box(
        modifier = modifier
            .background(Color(backgroundColor))
            .height(IntrinsicSize.Min)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = horizontalPadding,
                    top = Sizes.BannerVerticalMargin,
                    end = horizontalPadding,
                    bottom = Sizes.BannerVerticalMargin
                )
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = iconColor
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = Sizes.contentPaddingSmall)
                    .align(Alignment.CenterVertically),
                color = Color(textColor),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Bottom divider line in the icon colour
        Box(
            modifier = Modifier
                .background(iconColor)
                .height(2.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Same layout as WarningBannerWithoutLink, but the text is drawn through HighlightedText.
 * linkColor has no default even though it follows defaulted parameters, so callers must always
 * supply it.
 */
@Composable
private fun WarningBannerWithLink(
    text: String,
    highlight: String,
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int,
    @ColorInt iconColor: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    largePadding: Boolean = false,
    linkColor: Color,
    @DrawableRes iconRes: Int = R.drawable.menu_warning
) {
    val horizontalPadding = if (largePadding) Sizes.contentPaddingLarge else Sizes.contentPadding
    Box(
        modifier = modifier
            .background(Color(backgroundColor))
            .height(IntrinsicSize.Min)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = horizontalPadding,
                    top = Sizes.BannerVerticalMargin,
                    end = horizontalPadding,
                    bottom = Sizes.BannerVerticalMargin
                )
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color(iconColor)
            )
            // Builds one Highlight from the highlight string and a lambda that calls onClick. The
            // arguments are positional, so their order must follow HighlightedText's parameter
            // list.
            HighlightedText(
                text,
                listOf(Highlight(highlight) { onClick() }),
                linkColor,
                Color(textColor),
                14.sp,
                Modifier
                    .padding(start = Sizes.contentPaddingSmall)
                    .align(Alignment.CenterVertically),
                FontWeight.Medium
            )
        }
        // Bottom divider line in the icon colour
        Box(
            modifier = Modifier
                .background(Color(iconColor))
                .height(2.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Resource-based overload with three outcomes: no highlightText gives the plain banner;
 * highlightText with both action and iconColor gives the link banner; any other combination draws
 * nothing.
 */
@Composable
fun WarningBanner(
    bannerText: BannerText,
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int,
    modifier: Modifier = Modifier,
    largePadding: Boolean = false,
    @DrawableRes iconRes: Int = R.drawable.menu_warning,
    action: (() -> Unit)? = null,
    @ColorInt iconColor: Int? = null
) {
    if (bannerText.highlightText == null) {
        // A null fullText becomes an empty string, so the banner still appears with only its icon
        // and divider.
        val fullText = bannerText.fullText?.let { stringResource(id = it) } ?: ""
        // The warning colour fallback applies when iconColor is null, which is also the default.
        // Any non-null iconColor is used as the ARGB tint.
        val iconTint = iconColor?.let { Color(it) } ?: colorResource(id = R.color.warning)
        WarningBannerWithoutLink(
            fullText,
            textColor,
            backgroundColor,
            iconTint,
            modifier,
            largePadding,
            iconRes
        )
    } else if (action != null && iconColor != null) {
        // Reached only when highlightText is non-null and both action and iconColor are set.
        val highlight = stringResource(id = bannerText.highlightText)
        // The full text embeds the highlighted part as a format argument
        val formattedText = bannerText.fullText?.let { stringResource(id = it, highlight) } ?: highlight
        // A set highlightTextColor is used as an ARGB link colour; otherwise R.color.link_color
        // applies.
        val linkColor =
            bannerText.highlightTextColor?.let { Color(it) } ?: colorResource(id = R.color.link_color)
        WarningBannerWithLink(
            formattedText,
            highlight,
            textColor,
            backgroundColor,
            iconColor,
            action,
            modifier,
            largePadding,
            linkColor,
            iconRes
        )
    }
}

/**
 * Stacks four banners for comparison. The second uses the default link colour with a warning icon.
 * The third switches both link and icon to danger. The fourth adds largePadding to the third.
 */
@Composable
fun WarningBannerPreview() {
    val appColors = appColorsDark()

    Column {
        // Passes no action and no iconColor, so it renders only if this BannerText leaves
        // highlightText null.
        WarningBanner(
            BannerText(R.string.signin_banner_text_highlight),
            appColorsDark().foreground,
            appColorsDark().secondary
        )
        // No highlightTextColor is given, so the link falls back to R.color.link_color.
        WarningBanner(
            BannerText(
                R.string.signin_banner_text,
                R.string.signin_banner_text_highlight
            ),
            appColors.foreground,
            appColors.secondary,
            modifier = Modifier,
            action = {},
            iconColor = appColors.warning
        )
        // Passing danger as both the highlight colour and iconColor makes the link, icon and
        // bottom strip share one colour.
        WarningBanner(
            BannerText(
                R.string.signin_banner_text,
                R.string.signin_banner_text_highlight,
                appColors.danger
            ),
            appColors.foreground,
            appColors.secondary,
            modifier = Modifier,
            action = {},
            iconColor = appColors.danger
        )
        // Identical to the previous banner except for largePadding, which isolates the wider start
        // and end insets.
        WarningBanner(
            BannerText(
                R.string.signin_banner_text,
                R.string.signin_banner_text_highlight,
                appColors.danger
            ),
            appColors.foreground,
            appColors.secondary,
            modifier = Modifier,
            largePadding = true,
            action = {},
            iconColor = appColors.danger
        )
    }
}
