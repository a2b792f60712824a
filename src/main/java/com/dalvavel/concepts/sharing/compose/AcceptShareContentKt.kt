/*
 * Draws the screen where a user accepts or declines a shared pack, driven entirely by an optional
 * state and an optional color set passed in from outside. AcceptShareComposable picks what to draw
 * from the state. Exists and null both go to AcceptShare, where null draws every part as an empty
 * or shimmering placeholder. DoesNotExist and IsYours go to an error layout with their own string
 * resources. Every tap is passed out through the onUIEvent callback, and the only state kept here
 * is the column's scroll position.
 */
package com.dalvavel.concepts.sharing.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.compose.BannerText
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.WarningBanner
import com.dalvavel.concepts.sharing.R
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.UIEvent.AcceptShareTapped
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.UIEvent.AcceptShareWarningBannerTapped
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.UIEvent.DeclineShareTapped
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.UIEvent.ReportContentTapped
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.compose.TopSpacer

/**
 * Lays six variants side by side in one row, each in a 600 dp box, all with dark colors and a
 * no-op event handler. Three Exists states differ only in the two boolean arguments to SharedPack,
 * and the others are the null, DoesNotExist and IsYours states.
 */
@Composable
@Preview
fun AcceptShareComposablePreview() {
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            Modifier.width(600.dp)
        ) {
            AcceptShareComposable(
                state = AcceptShareViewModel.AcceptShareState.Exists(
                    AcceptShareViewModel.SharedPack(
                        "Acme Pack",
                        false,
                        true
                    )
                ),
                colors = appColorsDark(),
                onUIEvent = {}
            )
        }
        Spacer(Modifier.width(Sizes.contentPaddingLarge))
        Box(
            Modifier.width(600.dp)
        ) {
            AcceptShareComposable(
                state = AcceptShareViewModel.AcceptShareState.Exists(
                    AcceptShareViewModel.SharedPack(
                        "Acme Pack",
                        false,
                        false
                    )
                ),
                colors = appColorsDark(),
                onUIEvent = {}
            )
        }
        Spacer(Modifier.width(Sizes.contentPaddingLarge))
        Box(
            Modifier.width(600.dp)
        ) {
            AcceptShareComposable(
                state = null,
                colors = appColorsDark(),
                onUIEvent = {}
            )
        }
        Spacer(Modifier.width(Sizes.contentPaddingLarge))
        Box(
            Modifier.width(600.dp)
        ) {
            AcceptShareComposable(
                state = AcceptShareViewModel.AcceptShareState.Exists(
                    AcceptShareViewModel.SharedPack(
                        "Acme Pack",
                        true,
                        true
                    )
                ),
                colors = appColorsDark(),
                onUIEvent = {}
            )
        }
        Spacer(Modifier.width(30.dp))
        Box(
            Modifier.width(600.dp)
        ) {
            AcceptShareComposable(
                state = AcceptShareViewModel.AcceptShareState.DoesNotExist,
                colors = appColorsDark(),
                onUIEvent = {}
            )
        }
        Spacer(Modifier.width(Sizes.contentPaddingLarge))
        Box(
            Modifier.width(600.dp)
        ) {
            AcceptShareComposable(
                state = AcceptShareViewModel.AcceptShareState.IsYours,
                colors = appColorsDark(),
                onUIEvent = {}
            )
        }
    }
}

/**
 * While colors is null, only an empty Box is drawn, whatever the state is. Once colors is present,
 * the state picks the branch. A null state does not mean an error here: it draws the full accept
 * layout with placeholders, so the screen's shape shows before the pack has loaded.
 */
@Composable
fun AcceptShareComposable(
    state: AcceptShareViewModel.AcceptShareState?,
    colors: AppColors?,
    onUIEvent: (AcceptShareViewModel.UIEvent) -> Unit
) {
    when {
        colors != null -> when (state) {
            is AcceptShareViewModel.AcceptShareState.Exists -> {
                AcceptShare(
                    colors = colors,
                    state = state,
                    onUIEvent = onUIEvent
                )
            }

            is AcceptShareViewModel.AcceptShareState.DoesNotExist -> {
                // DoesNotExist passes a list of three detail strings and turns on the try-again
                // option. The IsYours branch below passes a single detailsMessage and leaves
                // try-again off.
                AcceptShareObjectPackError(
                    themeColors = colors,
                    onUIEvent = onUIEvent,
                    bannerStringRes = R.string.accept_share_pack_not_available_banner_text,
                    titleStringRes = R.string.accept_share_pack_not_available_title,
                    showTryAgain = true,
                    detailsStringRes = listOf(
                        R.string.accept_share_pack_not_available_details_1,
                        R.string.accept_share_pack_not_available_details_2,
                        R.string.accept_share_pack_not_available_details_3
                    )
                )
            }

            is AcceptShareViewModel.AcceptShareState.IsYours -> {
                AcceptShareObjectPackError(
                    themeColors = colors,
                    onUIEvent = onUIEvent,
                    bannerStringRes = R.string.accept_share_pack_yours_banner_text,
                    titleStringRes = R.string.accept_share_pack_yours_title,
                    showTryAgain = false,
                    detailsMessage = R.string.accept_share_pack_yours_details
                )
            }

            // Without a state the pack is shown with placeholders
            null -> {
                AcceptShare(
                    colors = colors,
                    state = null,
                    onUIEvent = onUIEvent
                )
            }
        }

        else -> Box(Modifier)
    }
}

/**
 * Each state-derived value is read with a null-safe call and has a fallback for the loading case.
 * With a null state, the title becomes a shimmer and the banner image gets a null bitmap. The
 * warning banner is hidden, the accept button is disabled with no label, and the decline button is
 * enabled because the spinner flag defaults to false.
 */
@Composable
private fun AcceptShare(
    colors: AppColors,
    state: AcceptShareViewModel.AcceptShareState.Exists?,
    onUIEvent: (AcceptShareViewModel.UIEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color(colors.background))
            .verticalScroll(rememberScrollState())
    ) {
        // Top spacing comes from a Sizes extension, so this screen's top gap matches whatever that
        // helper defines.
        Sizes.TopSpacer(Modifier)
        Heading(R.string.accept_pack_title, colors)

        // The pack name with offer visible text
        Spacer(Modifier.height(Sizes.contentPadding))
        ObjectPackTitle(colors.offer)
        Spacer(Modifier.height(2.dp))
        when (state) {
            null -> TitleTextPlaceholder(colors)
            else -> TitleText(state.packName, colors)
        }

        // Banner image
        Spacer(Modifier.height(5.dp))
        // A null state gives a null bitmap here, which draws neither the shimmer nor an image,
        // only the empty background box.
        PackBannerImage(state?.bannerBitmap, colors)

        // Report this content
        ReportThisContent(colors, onUIEvent)

        // Description list
        Spacer(Modifier.height(20.dp))
        BulletPoint(
            boldBeforeColonString(R.string.accept_pack_description_1),
            colors,
            R.drawable.ic_share_live_updates
        )
        Spacer(Modifier.height(6.dp))
        BulletPoint(
            boldBeforeColonString(R.string.accept_pack_description_2),
            colors,
            R.drawable.ic_share_read_only
        )
        Spacer(Modifier.height(6.dp))
        BulletPoint(
            boldBeforeColonString(R.string.accept_pack_description_3),
            colors,
            R.drawable.ic_share_access
        )

        // Banner warning
        Spacer(Modifier.height(Sizes.contentPaddingLarge * 2f))
        // The banner is hidden with alpha 0 rather than left out. A zero-alpha element still takes
        // up its space, so the buttons below stay in place when bannerText arrives.
        Column(
            modifier = Modifier
                .alpha(if (state?.bannerText == null) 0f else 1f)
        ) {
            // BannerText() is only a default so the non-null parameter is filled while the banner
            // is invisible. The click lambda checks bannerText again, so tapping the transparent
            // banner sends no AcceptShareWarningBannerTapped event.
            WarningBanner(
                state?.bannerText ?: BannerText(),
                colors.foreground,
                colors.secondary,
                Modifier,
                true,
                R.drawable.ic_profile,
                { if (state?.bannerText != null) onUIEvent(AcceptShareWarningBannerTapped) },
                colors.warning
            )
            Spacer(Modifier.height(Sizes.contentPadding))
        }

        // Buttons
        Row {
            // The label resource comes from the state and is null while loading. The button is
            // enabled only when the state says so, and the spinner shows only when the state asks
            // for it. A missing state leaves it disabled with no spinner.
            ConceptsButton(
                { onUIEvent(AcceptShareTapped) },
                state?.acceptShareButtonResId,
                colors.buy,
                colors.white,
                true,
                state?.acceptShareButtonEnabled ?: false,
                16.sp,
                showSpinner = state?.showAcceptShareButtonSpinner ?: false,
                modifier = Modifier
                    .padding(
                        start = Sizes.contentPaddingLarge,
                        end = Sizes.contentPadding
                    )
                    .wrapContentWidth()
                    .wrapContentHeight()
            )

            // Decline is disabled exactly while the accept spinner is showing, so the user cannot
            // decline while an accept is in progress. With a null state the spinner flag falls
            // back to false, so decline stays enabled.
            ConceptsButton(
                { onUIEvent(DeclineShareTapped) },
                R.string.accept_pack_decline,
                colors.secondary,
                colors.foreground,
                true,
                !(state?.showAcceptShareButtonSpinner ?: false),
                16.sp,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        end = Sizes.contentPadding
                    )
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
        }

        Spacer(Modifier.height(Sizes.contentPaddingLarge))
    }
}

/**
 * Handles three bitmap cases. Loading fills the width and shows a shimmer placeholder. Loaded
 * draws the image at the objectImage height, with its width set by the bitmap's aspect ratio.
 * Anything else, including null, leaves an empty box with wrapped width. All three are clipped to
 * rounded corners and have the canvas background.
 */
@Composable
private fun PackBannerImage(bitmap: AsyncBitmap?, colors: AppColors) {
    val isLoading = bitmap == AsyncBitmap.Loading
    Box(
        Modifier
            .padding(
                start = Sizes.contentPaddingLarge,
                end = Sizes.contentPaddingLarge,
                bottom = Sizes.contentPadding
            )
            .clip(RoundedCornerShape(Sizes.cornerRadius))
            .then(
                when (isLoading) {
                    // The loading box has no content to size itself from, so it takes the full
                    // width to give the shimmer something to cover. The other cases wrap to the
                    // image's width.
                    true -> Modifier.fillMaxWidth()
                    false -> Modifier.wrapContentWidth()
                }
            )
            .height(Sizes.objectImage)
            .background(color = Color(colors.canvasBackground))
            .placeholder(
                visible = isLoading,
                color = Color(colors.secondary),
                shape = RoundedCornerShape(Sizes.cornerRadius),
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color(colors.placeholder))
            )
    ) {
        // Because matchHeightConstraintsFirst is true, the height stays fixed and the width
        // follows from the ratio. For example, a 1200 by 600 bitmap gives a ratio of 2.0, so the
        // width is twice Sizes.objectImage. Crop scaling then fills that box without distortion.
        if (bitmap is AsyncBitmap.Loaded) {
            Image(
                bitmap = bitmap.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .height(Sizes.objectImage)
                    .aspectRatio(
                        ratio = bitmap.bitmap.width.toFloat() / bitmap.bitmap.height,
                        matchHeightConstraintsFirst = true
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * The whole padded row is the tap target, not just the icon or the text. A tap sends
 * ReportContentTapped. The flag icon and the label are each centered vertically and spaced 5 dp
 * apart.
 */
@Composable
private fun ReportThisContent(colors: AppColors, onUIEvent: (AcceptShareViewModel.UIEvent) -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                start = Sizes.contentPaddingLarge,
                end = Sizes.contentPaddingLarge
            )
            .clickable { onUIEvent(ReportContentTapped) },
        horizontalArrangement = Arrangement.Absolute.spacedBy(5.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_report_flag),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = Color(colors.subdued)
        )
        Text(
            text = stringResource(R.string.sharing_report_this_content),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyle(
                color = Color(colors.buy),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Reuses TitleText with no text, so the placeholder matches the real title's styling. The fixed
 * 140 dp width and the tiny vertical padding give the shimmer a visible block while the pack name
 * is unknown.
 */
@Composable
private fun TitleTextPlaceholder(colors: AppColors) {
    TitleText(
        "",
        colors,
        Modifier
            .padding(
                start = Sizes.contentPaddingLarge,
                end = Sizes.contentPaddingLarge,
                top = Sizes.contentPaddingTiny,
                bottom = Sizes.contentPaddingTiny,
            )
            .width(140.dp)
            .placeholder(
                visible = true,
                color = Color(colors.secondary),
                shape = RoundedCornerShape(Sizes.cornerRadius),
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color(colors.placeholder))
            )
    )
}

/**
 * Reads the string resource and makes everything up to and including the first colon bold, leaving
 * the rest plain. For example, "Read only: changes are not allowed" becomes a bold "Read only:"
 * followed by the plain " changes are not allowed". Text with no colon is appended unstyled. A
 * colon at the very end makes the whole string bold and appends an empty remainder.
 */
@Composable
private fun boldBeforeColonString(@StringRes textResId: Int): AnnotatedString =
    buildAnnotatedString {
        val pluralString = stringResource(id = textResId)
        // Only the first colon counts, because indexOf stops at the first match. It returns -1
        // when the string has no colon, which selects the plain branch.
        when (val colonPosition = pluralString.indexOf(':')) {
            -1 -> append(pluralString)
            else -> {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // The take call uses colonPosition + 1 so the colon itself is included in the
                    // bold span. The substring call below starts right after it, so no character
                    // is dropped or repeated.
                    append(pluralString.take(colonPosition + 1))
                }
                append(pluralString.substring(colonPosition + 1))
            }
        }
    }
