/*
 * Kotlin composables of the pack preview row, for the Kotlin screens (ComponentsKt.java in this
 * package is the same UI as decompiled Compose, which Kotlin cannot call as composables). A pack
 * is shown as one row of object thumbnail cells; a thumbnail draws the loaded bitmap or a
 * placeholder that shimmers while loading.
 */
package com.dalvavel.concepts.common.compose.objects

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.alphaImagesFloat
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.view.extensions.AppColors
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/** The loaded bitmap with 20 dp padding; otherwise a rounded placeholder, shimmering while loading. */
@Composable
fun ObjectImageNoCrossFade(bitmap: AsyncBitmap?, contentDescription: String?, colors: AppColors) {
    if (bitmap is AsyncBitmap.Loaded) {
        Image(bitmap.bitmap.asImageBitmap(), contentDescription, Modifier.padding(20.dp).wrapContentSize())
    } else {
        Box(
            Modifier.fillMaxSize().placeholder(
                visible = bitmap is AsyncBitmap.Loading,
                color = Color(colors.secondary),
                shape = RoundedCornerShape(Sizes.cornerRadius),
                highlight = PlaceholderHighlight.shimmer(Color(colors.placeholder), PlaceholderDefaults.shimmerAnimationSpec, 0.6f)
            )
        )
    }
}

/**
 * Shows min(numItemsDisplayed, total) cells and pads the row with empty slots up to
 * numItemsDisplayed. With fillWidth every cell and every trailing slot takes an equal share of the
 * width; otherwise cells are objectImage squares. A locked pack (showNumber) is drawn faded.
 */
@Composable
fun ObjectsInPackPreview(
    total: Int,
    contentDescriptions: List<String>,
    bitmaps: List<AsyncBitmap?>,
    showNumber: Boolean,
    colors: AppColors,
    numItemsDisplayed: Int,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
) {
    Box(
        Modifier
            .padding(start = Sizes.contentPadding, end = Sizes.contentPadding, bottom = Sizes.contentPadding)
            .alpha(alphaImagesFloat(!showNumber))
            .clip(RoundedCornerShape(Sizes.cornerRadius))
    ) {
        Row(
            modifier
                .fillMaxWidth()
                .background(Color(colors.canvasBackground), RectangleShape)
                .then(if (fillWidth) Modifier else Modifier.height(Sizes.objectImage))
        ) {
            val shown = minOf(numItemsDisplayed, total)
            for (index in 0 until shown) {
                ObjectsPackCellStatic(
                    bitmaps.getOrNull(index),
                    contentDescriptions.getOrNull(index),
                    colors,
                    Modifier.then(if (fillWidth) Modifier.weight(1f) else Modifier),
                    0.dp,
                    if (fillWidth) Modifier.fillMaxWidth().aspectRatio(1f) else Modifier.size(Sizes.objectImage)
                )
            }
            repeat(numItemsDisplayed - shown) {
                if (fillWidth) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** A thumbnail cell: an outer box shifted by marginStart around an image area sized by imageModifier. */
@Composable
fun ObjectsPackCellStatic(
    bitmap: AsyncBitmap?,
    contentDescription: String?,
    colors: AppColors,
    modifier: Modifier = Modifier,
    marginStart: Dp = 0.dp,
    imageModifier: Modifier = Modifier.width(Sizes.objectImage).height(Sizes.objectImage),
) {
    Box(modifier.padding(start = marginStart)) {
        Box(imageModifier) {
            ObjectImageNoCrossFade(bitmap, contentDescription, colors)
        }
    }
}

/** With fillWidth the cell takes its share of the row and stays square; otherwise a size × size square. */
fun RowScope.thumbnailCellSizeModifier(fillWidth: Boolean, size: Dp): Modifier =
    if (fillWidth) Modifier.weight(1f).aspectRatio(1f) else Modifier.size(size)
